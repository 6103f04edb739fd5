/*
 * Holds an int setting in a named tweak category, with an optional clamping range, like the float
 * variant but without scale or dependencies. Output returns the raw value when min equals max and
 * the clamped value otherwise. SetFrom converts from string, float or int tweaks, and both save
 * methods emit the range only when it is bounded.
 */
package uk.seltedor.nsfc;

class c_TweakValueInt extends c_TweakValue
{
    int m_value=0;
    int m_min=0;
    int m_max=0;
    public static c_TweakValueInt m_Get( String t_cat,String t_name ){
        return bb_std_lang.as( c_TweakValueInt.class, c_Tweaks.get( t_cat,t_name ) );
    }
    public static c_TweakValueInt m_Get2( c_TweakCategory t_tc,String t_name ){
        return bb_std_lang.as( c_TweakValueInt.class, c_Tweaks.get( t_tc,t_name ) );
    }
    /**
     * Changes only m_value and returns null, not the tweak.
     */
    public static c_TweakValueInt m_Set( String t_cat,String t_name,int t_val ){
        c_TweakValueInt t_tv = bb_std_lang.as( c_TweakValueInt.class, c_Tweaks.get( t_cat,t_name ) );
        t_tv.m_value=t_val;
        return null;
    }
    /**
     * Registers this instance under t_ref in the category from m_GetOrAddCategory and marks it
     * preallocated.
     */
    public final c_TweakValueInt m_TweakValueInt_new( String t_cat,String t_ref ){
        super.m_TweakValue_new();
        c_Tweaks.m_GetOrAddCategory( t_cat ).m_tweaks.p_Add( t_ref,this );
        m_name=t_ref;
        m_preallocated=true;
        return this;
    }
    /**
     * Unregistered constructor used by p_Clone.
     */
    public final c_TweakValueInt m_TweakValueInt_new2(){
        super.m_TweakValue_new();
        return this;
    }
    @Override
    public c_TweakValue p_Clone(){
        c_TweakValueInt t_tvi = new c_TweakValueInt().m_TweakValueInt_new2();
        t_tvi.m_value=m_value;
        t_tvi.m_min=m_min;
        t_tvi.m_max=m_max;
        t_tvi.m_name=m_name;
        t_tvi.m_version=m_version;
        t_tvi.m_saveLocally=m_saveLocally;
        return t_tvi;
    }
    /**
     * Example: min 1, max 10, value 15 returns 10; with min and max both 0 it returns 15
     * unchanged.
     */
    public final int p_Output(){
        if( m_min==m_max ){
            return m_value;
        }
        return bb_math2.g_Clamp( m_value,m_min,m_max );
    }
    static String m_s_Int;
    @Override
    public String p_SaveString(){
        if( m_min!=m_max ){
            return "   Int:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf( m_value )+","+String.valueOf( m_min )+","+String.valueOf( m_max )+") TT:"+m_ToolTip;
        }else{
            return "   Int:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf( m_value )+") TT:"+m_ToolTip;
        }
    }
    @Override
    public int p_SaveString2( c_StringBuilder t_buf ){
        t_buf.p_Append2( m_s_Int );
        t_buf.p_Append2( m_name );
        p_VersionString2( t_buf );
        t_buf.p_AppendChar( 44 );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append( m_value );
        if( m_min!=m_max ){
            t_buf.p_AppendChar( 44 );
            t_buf.p_Append( m_min );
            t_buf.p_AppendChar( 44 );
            t_buf.p_Append( m_max );
        }
        t_buf.p_AppendChar( 41 );
        t_buf.p_AppendChar( 10 );
        return 0;
    }
    @Override
    public final int p_SetFrom( c_TweakValue t_tv ){
        c_TweakValueString t_tvs = bb_std_lang.as( c_TweakValueString.class, t_tv );
        if( t_tvs!=null ){
            m_value=bb_numberparser.g_TryStrToInt( t_tvs.m_value );
            return 0;
        }
        c_TweakValueFloat t_tvf = bb_std_lang.as( c_TweakValueFloat.class, t_tv );
        if( t_tvf!=null ){
            m_value=(int)t_tvf.m_value;
            return 0;
        }
        c_TweakValueInt t_tvi = bb_std_lang.as( c_TweakValueInt.class, t_tv );
        if( t_tvi!=null ){
            m_value=t_tvi.m_value;
            return 0;
        }
        m_value=0;
        return 0;
    }
}

/*
 * Holds a text setting in a tweak category, whose output is the stored string unchanged. SetFrom
 * turns string, float, colour and range tweaks into text. Both save methods skip any value
 * containing a semicolon, returning the empty string or appending nothing.
 */
package uk.seltedor.nsfc;

class c_TweakValueString extends c_TweakValue
{
    String m_value=bb_empty.g_emptyString;
    public static c_TweakValueString m_Get( String t_cat,String t_name ){
        return bb_std_lang.as( c_TweakValueString.class, c_Tweaks.get( t_cat,t_name ) );
    }
    public static c_TweakValueString m_Get2( c_TweakCategory t_tc,String t_name ){
        return bb_std_lang.as( c_TweakValueString.class, c_Tweaks.get( t_tc,t_name ) );
    }
    /**
     * Only m_value changes and null is returned.
     */
    public static c_TweakValueString m_Set( String t_cat,String t_name,String t_val ){
        c_TweakValueString t_tv = bb_std_lang.as( c_TweakValueString.class, c_Tweaks.get( t_cat,t_name ) );
        t_tv.m_value=t_val;
        return null;
    }
    /**
     * Falls back to t_def when no string tweak is found under that category and name.
     */
    public static String m_TryGetValue( String t_cat,String t_name,String t_def ){
        c_TweakValueString t_tv = bb_std_lang.as( c_TweakValueString.class, c_Tweaks.get( t_cat,t_name ) );
        if( t_tv!=null ){
            return t_tv.p_OutputString();
        }else{
            return t_def;
        }
    }
    /**
     * Registers this instance under t_ref in the category from m_GetOrAddCategory and marks it
     * preallocated.
     */
    public final c_TweakValueString m_TweakValueString_new( String t_cat,String t_ref ){
        super.m_TweakValue_new();
        c_Tweaks.m_GetOrAddCategory( t_cat ).m_tweaks.p_Add( t_ref,this );
        m_name=t_ref;
        m_preallocated=true;
        return this;
    }
    public final c_TweakValueString m_TweakValueString_new2(){
        super.m_TweakValue_new();
        return this;
    }
    @Override
    public final c_TweakValue p_Clone(){
        c_TweakValueString t_r = new c_TweakValueString().m_TweakValueString_new2();
        t_r.m_value=m_value;
        t_r.m_name=m_name;
        t_r.m_saveLocally=m_saveLocally;
        t_r.m_version=m_version;
        return t_r;
    }
    public final String p_OutputString(){
        return m_value;
    }
    static String m_s_String;
    @Override
    public final String p_SaveString(){
        if( m_value.indexOf( ";",0 )!=-1 ){
            return bb_empty.g_emptyString;
        }
        return "   String:("+m_name+p_VersionString()+","+m_displayName+","+m_value+") TT:"+m_ToolTip;
    }
    @Override
    public final int p_SaveString2( c_StringBuilder t_buf ){
        if( m_value.indexOf( ";",0 )!=-1 ){
            return 0;
        }
        t_buf.p_Append2( m_s_String );
        t_buf.p_Append2( m_name );
        p_VersionString2( t_buf );
        t_buf.p_AppendChar( 44 );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append2( m_value );
        t_buf.p_AppendChar( 41 );
        t_buf.p_AppendChar( 10 );
        return 0;
    }
    @Override
    public final int p_SetFrom( c_TweakValue t_tv ){
        c_TweakValueString t_tvs = bb_std_lang.as( c_TweakValueString.class, t_tv );
        if( t_tvs!=null ){
            m_value=t_tvs.m_value;
        }else{
            c_TweakValueFloat t_tvf = bb_std_lang.as( c_TweakValueFloat.class, t_tv );
            if( t_tvf!=null ){
                m_value=String.valueOf( t_tvf.p_Output() );
            }else{
                c_TweakValueColour t_tvc = bb_std_lang.as( c_TweakValueColour.class, t_tv );
                if( t_tvc!=null ){
                    m_value=t_tvc.m_col.p_ToString2();
                }else{
                    TweakValueFloatRange t_tvr = bb_std_lang.as( TweakValueFloatRange.class, t_tv );
                    if( t_tvr!=null ){
                        m_value=String.valueOf( t_tvr.p_LerpRange( 0.0f ) )+" - "+String.valueOf( t_tvr.p_LerpRange( 1.0f ) );
                    }else{
                        m_value="Undefined";
                    }
                }
            }
        }
        return 0;
    }
}

/*
 * Holds a float setting registered under a category and name. Its output runs the stored value
 * through each dependency's modifier, clamps it when min and max differ, then multiplies it by
 * scale. Static helpers look up, set or create values through c_Tweaks. SetFrom converts string,
 * float or int tweaks into the value, and the two save methods write the same fields as text.
 * Range fields are saved only when min and max differ, matching Output, which skips clamping in
 * exactly that case.
 */
package uk.seltedor.nsfc;

class c_TweakValueFloat extends c_TweakValue
{
    float m_value = .0f;
    float m_scale = 1.0f;
    /**
     * m_min and m_max both start at 0; while they are equal the value is treated as unbounded by
     * Output and by both save methods.
     */
    float m_min = .0f;
    float m_max = .0f;
    static String m_s_Float;
    /**
     * Registers this instance in the tweak map of the category returned by m_GetOrAddCategory
     * under t_ref, names it t_ref and marks it preallocated.
     */
    public final c_TweakValueFloat m_TweakValueFloat_new( String t_cat,String t_ref ){
        super.m_TweakValue_new();
        c_Tweaks.m_GetOrAddCategory( t_cat ).m_tweaks.p_Add( t_ref,this );
        m_name=t_ref;
        m_preallocated=true;
        return this;
    }
    /**
     * Bare constructor with no registration; p_Clone uses it so copies never enter a category.
     */
    public final c_TweakValueFloat m_TweakValueFloat_new2(){
        super.m_TweakValue_new();
        return this;
    }
    public static c_TweakValueFloat m_Get( String t_cat,String t_name ){
        return bb_std_lang.as( c_TweakValueFloat.class, c_Tweaks.get( t_cat,t_name ) );
    }
    public static c_TweakValueFloat m_Get2( c_TweakCategory t_tc,String t_name ){
        return bb_std_lang.as( c_TweakValueFloat.class, c_Tweaks.get( t_tc,t_name ) );
    }
    /**
     * Dependencies are applied in list order, each receiving the previous result, so reordering
     * them can change the value; with no dependencies the raw m_value comes back.
     */
    public final float p_ModifiedValue(){
        float t_r = m_value;
        c_Node13 t_=m_dependencies.p_FirstNode();
        while( t_!=null ){
            t_r = t_.p_Value().p_Modify( t_r );
            t_=t_.p_NextNode();
        }
        return t_r;
    }
    /**
     * Example: value 5, min 0, max 2, scale 10 clamps to 2 and returns 20; with min and max both 0
     * the same value and scale return 50.
     */
    public final float p_Output(){
        if( m_min==m_max ){
            return p_ModifiedValue()*m_scale;
        }
        float t_r = bb_math2.g_Clamp2( p_ModifiedValue(),m_min,m_max );
        return t_r*m_scale;
    }
    /**
     * Only the raw value changes; scale, range and dependencies stay, and the method returns null
     * rather than the tweak.
     */
    public static c_TweakValueFloat m_Set( String t_cat,String t_name,float t_val ){
        c_TweakValueFloat t_tv = bb_std_lang.as( c_TweakValueFloat.class, c_Tweaks.get( t_cat,t_name ) );
        t_tv.m_value=t_val;
        return null;
    }
    /**
     * For an existing category, the float is updated or created in place. A missing category is
     * built with m_saveLocally 0 and stored in c_Tweaks.categories after the float is added. The
     * final m_Get re-fetches the stored instance for the caller.
     */
    public static c_TweakValueFloat m_SetOrCreate( String t_cat,String t_name,float t_val ){
        c_TweakCategory t_tc = c_Tweaks.getCategory( t_cat );
        if( t_tc!=null ){
            c_TweakValueFloat t_tv = bb_std_lang.as( c_TweakValueFloat.class, t_tc.m_tweaks.p_Get( t_name ) );
            if( t_tv!=null ){
                t_tv.m_value=t_val;
            }else{
                t_tc.p_CreateFloat( t_name,t_val );
            }
        }else{
            t_tc = new c_TweakCategory().m_TweakCategory_new( t_cat );
            t_tc.m_saveLocally=0;
            t_tc.p_CreateFloat( t_name,t_val );
            c_Tweaks.categories.p_Set5( t_cat,t_tc );
        }
        return m_Get( t_cat,t_name );
    }
    /**
     * Returns the processed Output (dependencies, clamp, scale), not m_value; t_def comes back
     * when the lookup finds no float.
     */
    public static float m_TryGetValue( String t_cat,String t_name,float t_def ){
        c_TweakValueFloat t_tv = bb_std_lang.as( c_TweakValueFloat.class, c_Tweaks.get( t_cat,t_name ) );
        if( t_tv!=null ){
            return t_tv.p_Output();
        }else{
            return t_def;
        }
    }
    @Override
    public c_TweakValue p_Clone(){
        c_TweakValueFloat t_tvf = new c_TweakValueFloat().m_TweakValueFloat_new2();
        t_tvf.m_value=m_value;
        t_tvf.m_scale=m_scale;
        t_tvf.m_min=m_min;
        t_tvf.m_max=m_max;
        t_tvf.m_name=m_name;
        t_tvf.m_version=m_version;
        t_tvf.m_saveLocally=m_saveLocally;
        return t_tvf;
    }
    @Override
    public final int p_SetFrom( c_TweakValue t_tv ){
        c_TweakValueString t_tvs = bb_std_lang.as( c_TweakValueString.class, t_tv );
        if( t_tvs!=null ){
            m_value=c_MathUtils.m_EvalFloat2( t_tvs.m_value,0 );
            return 0;
        }
        c_TweakValueFloat t_tvf = bb_std_lang.as( c_TweakValueFloat.class, t_tv );
        if( t_tvf!=null ){
            m_value=t_tvf.m_value;
            return 0;
        }
        c_TweakValueInt t_tvi = bb_std_lang.as( c_TweakValueInt.class, t_tv );
        if( t_tvi!=null ){
            m_value=(float)t_tvi.m_value;
            return 0;
        }
        m_value=0.0f;
        return 0;
    }
    @Override
    public String p_SaveString(){
        if( m_min!=m_max ){
            return "   Float:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf( m_value )+","+String.valueOf( m_scale )+","+String.valueOf( m_min )+","+String.valueOf( m_max )+") TT:"+m_ToolTip;
        }else{
            return "   Float:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf( m_value )+","+String.valueOf( m_scale )+") TT:"+m_ToolTip;
        }
    }
    @Override
    public int p_SaveString2( c_StringBuilder t_buf ){
        t_buf.p_Append2( m_s_Float );
        t_buf.p_Append2( m_name );
        p_VersionString2( t_buf );
        t_buf.p_AppendChar( 44 );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append7( m_value );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append7( m_scale );
        if( m_min!=m_max ){
            t_buf.p_AppendChar( 44 );
            t_buf.p_Append7( m_min );
            t_buf.p_AppendChar( 44 );
            t_buf.p_Append7( m_max );
        }
        t_buf.p_AppendChar( 41 );
        t_buf.p_AppendChar( 10 );
        return 0;
    }
}

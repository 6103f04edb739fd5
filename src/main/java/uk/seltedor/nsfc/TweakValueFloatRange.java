/*
 * Tweakable float range. Min and max each pass through their own list of modifiers,
 * m_mindependencies and m_maxdependencies, in list order; p_UnscaledLerpRange interpolates between
 * the results and passes the value through the inherited m_dependencies list, and p_LerpRange and
 * p_RandInRange then multiply by m_scale. Values come in through p_SetFrom, from a string or from
 * another range, and go out through the two save methods.
 */
package uk.seltedor.nsfc;

class TweakValueFloatRange extends c_TweakValue
{
    float m_minvalue=0.0f;
    float m_maxvalue=0.0f;
    /**
     * Starts at 0.0f and p_SetFrom does not change it; at 0.0f p_LerpRange and p_RandInRange
     * return 0.
     */
    float m_scale=0.0f;
    c_List4 m_mindependencies=new c_List4().m_List_new();
    c_List4 m_maxdependencies=new c_List4().m_List_new();
    public final TweakValueFloatRange m_TweakValueFloatRange_new(){
        super.m_TweakValue_new();
        return this;
    }
    public static TweakValueFloatRange m_Get( String t_cat,String t_name,TweakValueFloatRange t_fallback ){
        // When nothing of this type comes back, the fallback is returned.
        TweakValueFloatRange t_tv = bb_std_lang.as( TweakValueFloatRange.class, c_Tweaks.get( t_cat,t_name ) );
        if( t_tv==null ){
            t_tv=t_fallback;
        }
        return t_tv;
    }
    public static TweakValueFloatRange m_Get2( c_TweakCategory t_tc,String t_name,TweakValueFloatRange t_fallback ){
        TweakValueFloatRange t_tv = bb_std_lang.as( TweakValueFloatRange.class, c_Tweaks.get( t_tc,t_name ) );
        if( t_tv==null ){
            t_tv=t_fallback;
        }
        return t_tv;
    }
    @Override
    public final c_TweakValue p_Clone(){
        // The clone gets the bounds, scale, name, save flag and version, and its own empty min and
        // max modifier lists.
        TweakValueFloatRange t_r = new TweakValueFloatRange().m_TweakValueFloatRange_new();
        t_r.m_minvalue=m_minvalue;
        t_r.m_maxvalue=m_maxvalue;
        t_r.m_scale=m_scale;
        t_r.m_name=m_name;
        t_r.m_saveLocally=m_saveLocally;
        t_r.m_version=m_version;
        return t_r;
    }
    public final float p_UnscaledLerpRange( float t_progress ){
        float t_r = bb_functions.g_Lerp( p_MinValue(),p_MaxValue(),t_progress );
        c_Node13 t_=m_dependencies.p_FirstNode();
        while( t_!=null ){
            t_r = t_.p_Value().p_Modify( t_r );
            t_=t_.p_NextNode();
        }
        return t_r;
    }
    public float p_LerpRange( float t_progress ){
        return p_UnscaledLerpRange( t_progress )*m_scale;
    }
    @Override
    public final int p_SetFrom( c_TweakValue t_tv ){
        c_TweakValueString t_tvs = bb_std_lang.as( c_TweakValueString.class, t_tv );
        if( t_tvs!=null ){
            // The string form is two numbers joined by space, hyphen, space: "-3 - 7" splits into
            // -3 and 7, giving min -3 and max 7. Any other shape leaves both bounds unchanged, and
            // the method still returns without trying the range branch.
            String[] t_tup = bb_std_lang.split( t_tvs.m_value," - " );
            if( bb_std_lang.length( t_tup )==2 ){
                m_minvalue=c_MathUtils.m_EvalFloat2( t_tup[0],0 );
                m_maxvalue=c_MathUtils.m_EvalFloat2( t_tup[1],0 );
            }
            return 0;
        }
        TweakValueFloatRange t_tvf = bb_std_lang.as( TweakValueFloatRange.class, t_tv );
        if( t_tvf!=null ){
            m_minvalue=t_tvf.m_minvalue;
            m_maxvalue=t_tvf.m_maxvalue;
        }
        return 0;
    }
    public final int p_RandIntInRange(){
        float t_l = p_MinValue();
        float t_h = p_MaxValue();
        c_Node13 t_=m_dependencies.p_FirstNode();
        while( t_!=null ){
            t_l = t_.p_Value().p_Modify( t_l );
            t_h = t_.p_Value().p_Modify( t_h );
            t_=t_.p_NextNode();
        }
        // Modifiers apply to both ends, then the low end truncates and the high end rounds up from
        // .51: low 2.0 and high 4.6 give 2 and 5, so the result lies from 2 to 5. m_scale is not
        // applied here.
        int t_lo = (int)t_l;
        int t_hi = (int)(t_h+0.49f);
        return (t_lo+(c_RandUtils.m_Rand( 10000000 )%(t_hi+1-t_lo)));
    }
    public float p_RandInRange(){
        return p_LerpRange( c_RandUtils.m_RandFloat( 0.0f,1.0f ) );
    }
    public float p_MinValue(){
        float t_mnv = m_minvalue;
        c_Node13 t_=m_mindependencies.p_FirstNode();
        while( t_!=null ){
            t_mnv = t_.p_Value().p_Modify( t_mnv );
            t_=t_.p_NextNode();
        }
        return t_mnv;
    }
    public float p_MaxValue(){
        float t_mxv = m_maxvalue;
        c_Node13 t_=m_maxdependencies.p_FirstNode();
        while( t_!=null ){
            t_mxv = t_.p_Value().p_Modify( t_mxv );
            t_=t_.p_NextNode();
        }
        return t_mxv;
    }
    static String m_s_Range;
    @Override
    public final String p_SaveString(){
        return "   Range:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf( m_minvalue )+","+String.valueOf( m_maxvalue )+","+String.valueOf( m_scale )+") TT:"+m_ToolTip;
    }
    @Override
    public final int p_SaveString2( c_StringBuilder t_buf ){
        t_buf.p_Append2( m_s_Range );
        t_buf.p_Append2( m_name );
        p_VersionString2( t_buf );
        // Char codes 44, 41 and 10 are comma, closing parenthesis and newline; the two adjacent
        // commas leave the display-name field empty, and no tooltip is written, unlike
        // p_SaveString.
        t_buf.p_AppendChar( 44 );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append7( m_minvalue );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append7( m_maxvalue );
        t_buf.p_AppendChar( 44 );
        t_buf.p_Append7( m_scale );
        t_buf.p_AppendChar( 41 );
        t_buf.p_AppendChar( 10 );
        return 0;
    }
}

/*
 * Rotates a gel from the angle it has when parsed to a target angle. Parse pops the tuple, takes a
 * pooled instance, records the doodad gel's current angle as the start, reads the target and
 * attaches the tween to that gel. Update4 applies the angle lerped by Tweener's GetLerp fraction
 * through SetAngle, and ImprintInstance copies both endpoints to m_instance.
 */
package uk.seltedor.nsfc;

class c_TweenAngle extends Tweener
{
    float m_fa=0;
    float m_ta=0;
    public final c_TweenAngle m_TweenAngle_new(){
        super.m_Tweener_new();
        return this;
    }
    static c_TweenAngle m__inst_pool;
    public static c_TweenAngle m__Inst_CreatePool(){
        return new c_TweenAngle().m_TweenAngle_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_TweenAngle().m_TweenAngle_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_TweenAngle t_inst2 = bb_std_lang.as( c_TweenAngle.class, m_instance );
        t_inst2.m_fa=m_fa;
        t_inst2.m_ta=m_ta;
        return 0;
    }
    @Override
    public final int p_Parse( String t_word ){
        c_Phrase t_tup = c_Phrase.m_ParseFromBuffer( null ).p_PopTupleContents();
        c_TweenAngle t_obj = m__Inst_Allocate();
        t_obj.p_SetAllFlags( c_Language.m_Flags );
        // The start is whatever angle the doodad gel holds at parse time, so earlier parsed
        // commands affect it.
        t_obj.m_fa=c_Doodad.m_gelForDoodads().m_trans.angle;
        t_obj.m_ta=t_tup.p_PopFloat( 0.0f );
        t_obj.p_ParsePowers2( t_tup );
        t_obj.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad( t_obj );
        t_tup.p_Shelve();
        return 0;
    }
    public static c_TweenAngle m__Inst_Allocate(){
        c_TweenAngle t_ret = c_TweenAngle.m__inst_pool;
        // Needs m__inst_pool set by m__Inst_CreatePool first; a lone head means a new instance,
        // otherwise the next pooled node is cleared of flags and unlinked.
        if( t_ret.p_Alone() ){
            return (c_TweenAngle)t_ret.p__Inst_Fact();
        }else{
            t_ret.m_nxt.m__flags=0;
            return (c_TweenAngle)t_ret.m_nxt.p_Remove3();
        }
    }
    @Override
    public final int p_Update4( c_Gel t_ge ){
        // Example: m_fa 0, m_ta 90 and fraction 0.5 set the angle to 45; no wrapping is applied
        // here.
        float t_p = p_GetLerp();
        t_ge.m_trans.p_SetAngle( bb_functions.g_Lerp( m_fa,m_ta,t_p ) );
        return 0;
    }
}

/*
 * Fades a gel's colour alpha from its value at parse time to a parsed target. Parse takes an
 * instance from the pool and reads the start alpha from the doodad gel, giving that gel an empty
 * colour first if it has none. It then pops the target from the tuple and attaches the tween to
 * the gel. Update4 lerps by Tweener's GetLerp fraction, and ImprintInstance copies both endpoints
 * onto m_instance.
 */
package uk.seltedor.nsfc;

class c_TweenAlpha extends Tweener
{
    float m_fa=0;
    float m_ta=0;
    public final c_TweenAlpha m_TweenAlpha_new(){
        super.m_Tweener_new();
        return this;
    }
    static c_TweenAlpha m__inst_pool;
    public static c_TweenAlpha m__Inst_CreatePool(){
        return new c_TweenAlpha().m_TweenAlpha_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_TweenAlpha().m_TweenAlpha_new();
    }
    @Override
    public final int p_ImprintInstance(){
        // The base state is imprinted first, then the two alpha endpoints.
        super.p_ImprintInstance();
        c_TweenAlpha t_inst2 = bb_std_lang.as( c_TweenAlpha.class, m_instance );
        t_inst2.m_fa=m_fa;
        t_inst2.m_ta=m_ta;
        return 0;
    }
    @Override
    public final int p_Parse( String t_word ){
        c_TweenAlpha t_obj = m__Inst_Allocate();
        t_obj.p_SetAllFlags( c_Language.m_Flags );
        c_Phrase t_tup = c_Phrase.m_ParseFromBuffer( null ).p_PopTupleContents();
        // Creating the colour here keeps the start-alpha read below from dereferencing null.
        if( c_Doodad.m_gelForDoodads().m_colour==null ){
            c_Doodad.m_gelForDoodads().m_colour=new c_GColour().initEmpty();
        }
        t_obj.m_fa=c_Doodad.m_gelForDoodads().m_colour.a;
        // The target alpha is popped with 0.0f passed as the default.
        t_obj.m_ta=t_tup.p_PopFloat( 0.0f );
        t_obj.p_ParsePowers2( t_tup );
        t_obj.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad( t_obj );
        t_tup.p_Shelve();
        return 0;
    }
    public static c_TweenAlpha m__Inst_Allocate(){
        // m__inst_pool must be set by m__Inst_CreatePool before this runs. If the pool head is
        // alone a new instance is built; otherwise the next node has its flags cleared and is
        // removed from the pool.
        c_TweenAlpha t_ret = c_TweenAlpha.m__inst_pool;
        if( t_ret.p_Alone() ){
            return (c_TweenAlpha)t_ret.p__Inst_Fact();
        }else{
            t_ret.m_nxt.m__flags=0;
            return (c_TweenAlpha)t_ret.m_nxt.p_Remove3();
        }
    }
    @Override
    public final int p_Update4( c_Gel t_ge ){
        // Example: m_fa 1, m_ta 0 and a lerp fraction of 0.25 set alpha to 0.75.
        float t_p = p_GetLerp();
        t_ge.m_colour.a=bb_functions.g_Lerp( m_fa,m_ta,t_p );
        return 0;
    }
}

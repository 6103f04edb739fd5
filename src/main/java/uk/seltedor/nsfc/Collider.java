/*
 * Pooled doodad that tags active probes lying over its gel with a hashed contact id. Parse
 * allocates a pooled instance and captures one expression, whose string value is hashed into the
 * contact and whose float value sets the counter threshold on rearm. The counter is copied on
 * imprint and zeroed on shelve.
 */
package uk.seltedor.nsfc;

class Collider extends c_Doodad_1{
    static Collider m__inst_pool;
    int m_counter=0;
    public final Collider m_Collider_new(){
        super.m_Doodad_1_new();
        return this;
    }
    public static Collider m__Inst_CreatePool(){
        return new Collider().m_Collider_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new Collider().m_Collider_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        // Copies the counter so the imprinted instance resumes from the same count.
        bb_std_lang.as(Collider.class,m_instance).m_counter=m_counter;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        // The counter is zeroed before the base shelve runs, so a reused instance starts from 0.
        m_counter=0;
        super.p_Shelve();
        return 0;
    }
    public static Collider m__Inst_Allocate(){
        Collider t_pool=Collider.m__inst_pool;
        Collider t_instance=null;
        if(t_pool.p_Alone()){
            t_instance=(Collider)(t_pool.p__Inst_Fact());
        }else{
            t_pool.m_nxt.m__flags=0;
            t_instance=(Collider)(t_pool.m_nxt.p_Remove3());
        }
        return t_instance;
    }
    @Override
    public final int p_Parse(String t_word){
        c_Phrase.m_ParseFromBuffer(null);
        // Captures one expression into m_exps0, which Update4 and Rearm both read.
        m__Inst_Allocate().p_CaptureExps(1);
        return 0;
    }
    @Override
    public final int p_Update4(c_Gel t_ge){
        // The transform is baked first so that PointOver tests probes against the gel's current
        // position within the transform stack.
        t_ge.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_ge.m_trans);
        // The active probes form a circular list whose head is a sentinel, so the loop stops on
        // coming back to m_active.
        for(c_Probe t_probe=c_Probe.m_active.m_nxt;t_probe!=c_Probe.m_active;t_probe=t_probe.m_nxt){
            if(t_ge.p_PointOver(t_probe.m_x,t_probe.m_y,0.0f)!=0){
                t_probe.m_contact=bb_gel.g_HashRef(m_exps0.p_AsString());
            }
        }
        return 0;
    }
    @Override
    public final int p_Rearm(c_Gel t_ge){
        int t_flags=p_GetFlags();
        if((t_flags&4)!=0){
            // When flag 4 is set, the counter resets unless flag 8 is also set and the counter has
            // reached m_exps0 times 1000. For example, with m_exps0 = 2.5, counter 2400 resets and
            // counter 2500 is kept.
            if((t_flags&8)==0 || (float)(m_counter)<m_exps0.p_AsFloat()*1000.0f){
                m_counter=0;
            }
        }
        super.p_Rearm(t_ge);
        return 0;
    }
}

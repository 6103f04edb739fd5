/*
 * A parsed script command with no arguments that, when updated, calls c_Cloud.m_PrepDLC. p_Parse
 * allocates an instance from the pool or the factory, consumes the parsed tuple and appends the
 * instance to the doodad gel, where p_Update4 runs it.
 */
package uk.seltedor.nsfc;

class c_CloudPrepDLC extends c_Doodad {
    public c_CloudPrepDLC() {}
    
    
    public final c_CloudPrepDLC m_CloudPrepDLC_new() {
        super.m_Doodad_new();
        return this;
    }
    
    public static c_CloudPrepDLC m__Inst_CreatePool() {
        return new c_CloudPrepDLC().m_CloudPrepDLC_new();
    }
    
    static c_CloudPrepDLC m__inst_pool;
    
    public final c_Instantiatable p__Inst_Pool() {
        return c_CloudPrepDLC.m__inst_pool;
    }
    
    public final c_Instantiatable p__Inst_Fact() {
        return new c_CloudPrepDLC().m_CloudPrepDLC_new();
    }
    
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_CloudPrepDLC t_instance=bb_std_lang.as(c_CloudPrepDLC.class, this.m_instance);
        return 0;
    }
    
    /**
     * Takes the next pooled instance after zeroing its flags. When p_Alone reports an empty pool,
     * the factory creates one instead.
     */
    public static c_CloudPrepDLC m__Inst_Allocate() {
        if (c_CloudPrepDLC.m__inst_pool.p_Alone()) {
            return (c_CloudPrepDLC) c_CloudPrepDLC.m__inst_pool.p__Inst_Fact();
        }
        c_CloudPrepDLC.m__inst_pool.m_nxt.m__flags = 0;
        return (c_CloudPrepDLC) c_CloudPrepDLC.m__inst_pool.m_nxt.p_Remove3();
    }
    
    public final int p_Parse(String t_word) {
        c_CloudPrepDLC t_inst = m__Inst_Allocate();
        t_inst.p_SetAllFlags(c_Language.m_Flags | 2);
        // The tuple is popped and shelved, but nothing is read from it.
        c_Phrase t_P = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
        t_P.p_Shelve();
        return 0;
    }
    
    public final int p_Update4(c_Gel t_ge) {
        c_Cloud.m_PrepDLC();
        return 0;
    }
    
}

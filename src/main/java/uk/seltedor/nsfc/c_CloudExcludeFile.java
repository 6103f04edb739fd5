/*
 * A parsed script command that, when updated, asks c_Cloud to exclude a named file. p_Parse takes
 * a pooled or new instance, reads the file name from the parsed tuple and appends the instance to
 * the doodad gel. p_ImprintInstance copies the name onto the linked instance, and p_Update4 passes
 * it to c_Cloud.m_CommandExcludeFile.
 */
package uk.seltedor.nsfc;

class c_CloudExcludeFile extends c_Doodad {
    public c_CloudExcludeFile() {}
    
    String m_fileName = bb_empty.g_emptyString;
    
    public final c_CloudExcludeFile m_CloudExcludeFile_new() {
        super.m_Doodad_new();
        return this;
    }
    
    public static c_CloudExcludeFile m__Inst_CreatePool() {
        return new c_CloudExcludeFile().m_CloudExcludeFile_new();
    }
    
    static c_CloudExcludeFile m__inst_pool;
    
    public final c_Instantiatable p__Inst_Pool() {
        return c_CloudExcludeFile.m__inst_pool;
    }
    
    public final c_Instantiatable p__Inst_Fact() {
        return new c_CloudExcludeFile().m_CloudExcludeFile_new();
    }
    
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        bb_std_lang.as(c_CloudExcludeFile.class, this.m_instance).m_fileName = this.m_fileName;
        return 0;
    }
    
    /**
     * Reuses the next pooled instance after clearing its flags. When p_Alone reports the pool
     * holds none, the factory builds a fresh one instead.
     */
    public static c_CloudExcludeFile m__Inst_Allocate() {
        if (c_CloudExcludeFile.m__inst_pool.p_Alone()) {
            return (c_CloudExcludeFile) c_CloudExcludeFile.m__inst_pool.p__Inst_Fact();
        }
        c_CloudExcludeFile.m__inst_pool.m_nxt.m__flags = 0;
        return (c_CloudExcludeFile) c_CloudExcludeFile.m__inst_pool.m_nxt.p_Remove3();
    }
    
    public final int p_Parse(String t_word) {
        c_CloudExcludeFile t_inst = m__Inst_Allocate();
        t_inst.p_SetAllFlags(c_Language.m_Flags | 2);
        c_Phrase t_P = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // A tuple without a string leaves the name empty.
        t_inst.m_fileName = t_P.p_PopString(bb_empty.g_emptyString);
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
        t_P.p_Shelve();
        return 0;
    }
    
    public final int p_Update4(c_Gel t_ge) {
        c_Cloud.m_CommandExcludeFile(this.m_fileName);
        return 0;
    }
    
}

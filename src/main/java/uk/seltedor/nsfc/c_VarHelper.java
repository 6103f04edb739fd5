/*
 * Scene-factory entry that parses one phrase from the shared buffer and shelves its tuple
 * contents. While it parses, c_EX_VarDecl.m_typeParsing holds this helper's m_type, and afterwards
 * it is reset to 0.
 */
package uk.seltedor.nsfc;

class c_VarHelper extends c_SceneFactory {
    int m_type = 0;

    public final c_VarHelper m_VarHelper_new(int t_t) {
        super.m_SceneFactory_new();
        this.m_type = t_t;
        return this;
    }

    public final c_VarHelper m_VarHelper_new2() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override // uk.seltedor.nsfc.c_SceneFactory
    public final int p_Parse(String t_word) {
        c_EX_VarDecl.m_typeParsing = this.m_type;
        c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents().p_Shelve();
        c_EX_VarDecl.m_typeParsing = 0;
        return 0;
    }
}

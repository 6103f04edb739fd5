/*
 * A scene factory whose parse step pops a tuple phrase from the buffer, passes the next temporary
 * parameter to the next parameter's p_Set8, then calls p_Shelve.
 */
package uk.seltedor.nsfc;

class c_InitHelper extends c_SceneFactory {

    public final c_InitHelper m_InitHelper_new() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String _commandSymbol) {
        c_Phrase contents = c_Phrase.m_ParseFromBuffer(null).
            p_PopTupleContents();
        
        
        // Java evaluates the receiver before the argument, so p_PopParameter runs before
        // p_PopTempParameter.
        contents.p_PopParameter(null).
            p_Set8(contents.p_PopTempParameter(null));
        
        contents.p_Shelve();
        return 0;
    }
}

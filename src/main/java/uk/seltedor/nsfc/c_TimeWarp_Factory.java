/*
 * Parses a scene command into a new time-warp gel. It reads the warp parameter, sets the gel's
 * transform from the inverse of the current origin, parents it under the current root if there is
 * one, and appends it to the screen.
 */
package uk.seltedor.nsfc;

class c_TimeWarp_Factory extends c_SceneFactory
{
    public final c_TimeWarp_Factory m_TimeWarp_Factory_new()
    {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(final String command)
    {
        c_Phrase pars = c_Phrase.m_ParseFromBuffer(null);
        c_Phrase nars = pars.p_PopTupleContents();

        m_workTrans.p_SetIdentity();

        c_GelTimeWarp newTimeWarp = c_GelTimeWarp.m__Inst_Allocate();

        newTimeWarp.m_warp = nars.p_PopParameter(null);

        // Starting from identity, InvConcat with the top of the origin stack gives the transform
        // that is then copied into the gel.
        m_workTrans.p_InvConcat(m_origin[m_originstack]);
        newTimeWarp.m_trans.p_Clone3(m_workTrans);

        // A negative m_rootStackTop means there is no enclosing root, so the gel is appended
        // without a parent.
        if (m_rootStackTop >= 0) {
            newTimeWarp.p_SetParent(m_rootStack[m_rootStackTop]);
        }
        m_AppendToScreen(newTimeWarp);

        nars.p_Shelve();

        return 0;
    }

}

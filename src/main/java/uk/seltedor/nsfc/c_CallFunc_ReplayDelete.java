/*
 * Confirmation callback that deletes the replay at the stored index through the screen named by
 * the stored screen string.
 */
package uk.seltedor.nsfc;

class c_CallFunc_ReplayDelete extends CallFuncBase {

    public c_CallFunc_ReplayDelete()
    {
        super();
    }
    public final c_CallFunc_ReplayDelete m_CallFunc_ReplayDelete_new(int index, String scrn)
    {
        super.init();
        this.m_index = index;
        this.m_screen = scrn;
        return this;
    }
    public final c_CallFunc_ReplayDelete m_CallFunc_ReplayDelete_new2()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        // Only "matchreplayviewer" and "manager" are handled. Any other name, including the value
        // left by m_CallFunc_ReplayDelete_new2, deletes nothing.
        if(m_screen.compareTo("matchreplayviewer") == 0)
        {
            // Just delete the replay
            MatchReplayViewer.deleteReplay(m_index);
        }
        else if(m_screen.compareTo("manager") == 0)
        {
            // Delete as normal
            ManagerScreen.deleteReplay(m_index);
        }
    }

    int m_index = 0;
    String m_screen = "";

};

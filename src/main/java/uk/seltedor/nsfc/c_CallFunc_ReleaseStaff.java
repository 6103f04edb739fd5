/*
 * On accept, posts a news item about the release of the stored staff member, applies their
 * departure upset, removes them from the club, and backs out of the staff profile.
 */
package uk.seltedor.nsfc;

class c_CallFunc_ReleaseStaff extends CallFuncBase {

    public c_CallFunc_ReleaseStaff()
    {
        super();
    }

    public final c_CallFunc_ReleaseStaff m_CallFunc_ReleaseStaff_new(c_Person_Staff staff)
    {
        super.init();
        m_staff = staff;
        return this;
    }
    public final c_CallFunc_ReleaseStaff m_CallFunc_ReleaseStaff_new2()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        // Emit media coverage
        int MSG_PRIORITY = 1;
        // The news text is built from m_staff before p_ReleaseStaff runs, and m_CreateNews is
        // given priority 1.
        String str = bb_class_message.g_ParseNews("MSGSOCIALMEDIUM_REPORTER_NEWS_RELEASE_STAFF", bb_gamestate.g_player.m_myclub, null, 0, 0, m_staff);
        c_Messages.m_CreateNews(str, null, 0, 0, MSG_PRIORITY);

        m_staff.p_DepartureUpset();
        bb_gamestate.g_player.p_ReleaseStaff(m_staff);
        // The profile is dismissed only after the release, as the last step.
        c_TScreen_ProfileStaff.m_OnButtonBack(false); //fire back arrow, get rid of profile screen
    }


    c_Person_Staff m_staff = null;
};

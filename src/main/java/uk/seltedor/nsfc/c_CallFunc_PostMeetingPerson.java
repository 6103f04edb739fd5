/*
 * Callback shown after a player meeting. Building it through m_CallFunc_PostMeetingPerson_new
 * advances the HavePlayerMeeting achievement. Accepting refreshes whichever of the staff,
 * formation or squad screens is current in the GameScreen shell.
 */
package uk.seltedor.nsfc;

class c_CallFunc_PostMeetingPerson extends CallFuncBase {

    public c_CallFunc_PostMeetingPerson()
    {
        super();
    }
    /**
     * @param success whether the meeting was successful
     */
    public final c_CallFunc_PostMeetingPerson m_CallFunc_PostMeetingPerson_new(boolean success)
    {
        super.init();
        m_success = success;
        // The achievement update runs when the callback is built, not on accept, so it counts
        // whichever button is pressed; m_CallFunc_PostMeetingPerson_new2 skips it.
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HavePlayerMeeting", 1.0F, false);
        return this;
    }
    public final c_CallFunc_PostMeetingPerson m_CallFunc_PostMeetingPerson_new2()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        // Any current screen other than the three names below is left unrefreshed.
        String screen = c_GShell.m_GetCurrent("GameScreen").name;        
        if(screen.compareTo("staff") == 0)
        {
            c_TScreen_Staff.m_Refresh();
        }
        else if(screen.compareTo(c_TScreen_FormationMenu.m_ID) == 0)
        {
            c_TScreen_FormationMenu.m_Init(c_TScreen_FormationMenu.m_currentep, false);
        }
        else if(screen.compareTo("squad") == 0)
        {
            c_TScreen_Squad.m_SetupList(false);
        }
    }
    
    boolean m_success = false;
};

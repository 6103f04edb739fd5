package uk.seltedor.nsfc;

class c_PME_PressReleaseDue
    extends PreMatchEvent
{

    boolean m_ftueQuestion = false;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_PressReleaseDue
    m_PME_PressReleaseDue_new(final String homeContinueText, boolean ftue)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;

        // Check if a press release is due
        // ie. if we've not done one yet this match day period
        final int matchesPlayed = bb_gamestate.g_player.p_GetMatchesPlayed(1);
        // Due when the matches played exceed the last conference + 1. For example, with last = 4
        // it is due from 6 matches played.
        final boolean pressDue = matchesPlayed > (bb_gamestate.g_player.m_lastpressconference+1);
        p_SetWillTrigger(pressDue);

        // Passed through to the press conference setup in p_Display.
        m_ftueQuestion=ftue;
        return this;
    }


    public final c_PME_PressReleaseDue
    m_PME_PressReleaseDue_new2()
    {
        super.m_PreMatchEvent_new();
        return this;
    }


    //------------------------------------------------------------------------------
    //
    // Methods inherited from parent class.
    //
    //------------------------------------------------------------------------------

    @Override
    public final boolean
    p_Display()
    {
        // The event's display succeeds exactly when the setup does.
        return PressConference.setUp(m_ftueQuestion);
    }


    @Override
    public final void
    p_Process2()
    {
        // If press release has been done, update the value to this match played
        final int matchesPlayed = bb_gamestate.g_player.p_GetMatchesPlayed(1);
        // Same test as the constructor, so the count is only moved on when a release was due.
        if (matchesPlayed > (bb_gamestate.g_player.m_lastpressconference+1))
        {
            bb_gamestate.g_player.m_lastpressconference = matchesPlayed;
        }
    }

}

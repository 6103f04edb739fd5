package uk.seltedor.nsfc;

class c_PME_PlayerIncident
    extends PreMatchEvent
{

    // Player with a pending incident
    c_Person_Player m_incident_player = null;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_PlayerIncident
    m_PME_PlayerIncident_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;
        p_Refresh();
        return this;
    }


    public final c_PME_PlayerIncident
    m_PME_PlayerIncident_new2()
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
        // Create the in-game newsitem and return success of this function
        if (!bb_gamestate.g_player.p_IsInSquad(m_incident_player.m_id))
        {
            // The player is no longer in the squad
            return false;
        }
        // Precondition: m_incident_player is non-null, which it is whenever p_Refresh triggered.
        // Returns false, and makes no news, if the player has left the squad.
        return m_incident_player.p_CreateNewsIncident();
    }


    @Override
    public final void
    p_Process2()
    {
        // Tell the player we've done the news (and save current state)
        bb_gamestate.g_player.m_newsdone = bb_gamestate.g_player.m_date.m_sdate;
        // Clearing it makes the next p_Refresh pick afresh.
        m_incident_player = null;

        // Saves now rather than queuing, so the new m_newsdone date is stored at once.
        bb_gamestate.g_player.p_QuickSave(false);
    }


    @Override
    public final void
    p_Refresh()
    {
        // Only once 21 days have passed since the last news and at least 3 fixtures are played
        if (   (bb_gamestate.g_player.m_date.m_sdate < (bb_gamestate.g_player.m_newsdone+21))
            || (bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed() < 3))
        {
            // News done on day 100, for example, blocks incidents until day 121. Fewer than 3
            // fixtures played also blocks them.
            p_SetWillTrigger(false);
            return;
        }

        // Keep the current pick while that same object is still in the squad. Pick again if it is
        // gone or the id now maps to a different object.
        if (   (m_incident_player == null)
            || (bb_gamestate.g_player.p_GetSquadPlayer(m_incident_player.m_id) != m_incident_player))
        {
            m_incident_player = bb_gamestate.g_player.p_GetPlayerWithIncident();
        }

        if (m_incident_player != null)
        {
            p_SetWillTrigger(true);
        }
        else
        {
            p_SetWillTrigger(false);
        }
    }

}

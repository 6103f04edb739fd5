/*
 * Pre-match event raised when fewer than 18 players are available. p_Refresh records the available
 * count and sets the trigger. p_Display warns through the assistant and lowers a relationship
 * value by 10. p_Process2 then calls the squad-shortage generator in a loop, has the assistant
 * pick the team and queues a save.
 */
package uk.seltedor.nsfc;

class c_PME_MinimumSquadSize
    extends PreMatchEvent
{

    int m_squadSize = 0;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_MinimumSquadSize
    m_PME_MinimumSquadSize_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;
        p_Refresh();
        return this;
    }


    /**
     * Bare constructor: m_squadSize stays 0 until p_Refresh runs.
     */
    public final c_PME_MinimumSquadSize
    m_PME_MinimumSquadSize_new2()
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
        c_Messages.m_InstantMessage(
            bb_gamestate.g_assistant,
            "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMSQUADSIZE",
            null,
            bb_empty.g_emptyString,
            1,
            new CallFuncGeneratedSquadPlayers().init(),
            0);
        bb_gamestate.g_player.p_UpdateRelationship(
            2,
            -10.0f,
            "LESSTHANMINIMUMSQUADSIZE",
            true);
        return true;
    }


    @Override
    public final void
    p_Process2()
    {
        // Sort out the squad
        final int squadShortage = 18-m_squadSize+1;
        // squadShortage is 18-m_squadSize+1, so the generator runs one more time than the gap:
        // with 15 available it runs 4 times. If p_Refresh never ran, m_squadSize is 0 and the loop
        // runs 19 times.
        int i=1;
        while (i <= squadShortage)
        {
            bb_gamestate.g_player.p_GeneratePlayerSquadShortage(-1);
            i++;
        }
        bb_gamestate.g_player.p_AssistantPickTeam();
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }


    @Override
    public final void
    p_Refresh()
    {
        // Keep the squad size, p_Process2 uses it to work out the shortage
        final int playersAvailable = bb_gamestate.g_player.p_CountAvailablePlayers();
        m_squadSize = playersAvailable;
        // 17 or fewer triggers; exactly 18 or more does not.
        p_SetWillTrigger(playersAvailable < 18);
    }

}

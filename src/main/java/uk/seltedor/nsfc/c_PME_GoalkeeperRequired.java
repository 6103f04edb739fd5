/*
 * Pre-match event that fires only when the club has no available goalkeeper. The constructor
 * counts keepers once and sets the trigger flag. p_Display shows the assistant's warning and
 * lowers a relationship value by 10. p_Process2 then calls the squad-shortage generator with
 * argument 0, has the assistant pick the team and queues a save.
 */
package uk.seltedor.nsfc;

class c_PME_GoalkeeperRequired
    extends PreMatchEvent
{

    int m_keepersAvailable = 0;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_GoalkeeperRequired
    m_PME_GoalkeeperRequired_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;
        final int keeperCount = bb_gamestate.g_player.p_CountAvailableKeepers();
        m_keepersAvailable = keeperCount;
        // Only a count of exactly zero triggers; one or more keepers leaves the event idle, and
        // the count is taken only here at construction.
        if (keeperCount == 0)
        {
            p_SetWillTrigger(true);
        }
        else
        {
            p_SetWillTrigger(false);
        }
        return this;
    }


    /**
     * Bare constructor: runs only the base setup and leaves the trigger flag and
     * m_keepersAvailable untouched.
     */
    public final c_PME_GoalkeeperRequired
    m_PME_GoalkeeperRequired_new2()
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
            "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMKEEPERS",
            null,
            bb_empty.g_emptyString,
            1,
            new CallFuncGeneratedSquadPlayers().init(),
            0);
        bb_gamestate.g_player.p_UpdateRelationship(
            2,
            -10.0f,
            "LESSTHANMINIMUMKEEPERS",
            true);
        return true;
    }


    /**
     * The team is picked after the generator call so the pick sees the updated squad; the save is
     * queued last.
     */
    @Override
    public final void
    p_Process2()
    {
        // Sort out the squad
        bb_gamestate.g_player.p_GeneratePlayerSquadShortage(0);
        bb_gamestate.g_player.p_AssistantPickTeam();
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }

}

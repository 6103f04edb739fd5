package uk.seltedor.nsfc;

class c_PME_GameTip
    extends PreMatchEvent
{

    /**
     * Tip id picked by p_Refresh. It builds both the message key and the "Tip" entry. Zero or
     * below means no tip is left.
     */
    int m_nexttip = 0;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_GameTip
    m_PME_GameTip_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;
        // Refresh now so the trigger state is set at creation. The new2 form skips this.
        p_Refresh();
        return this;
    }


    public final c_PME_GameTip
    m_PME_GameTip_new2()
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
        // Tip id 3, for example, gives the key "MSGINSTANT_SIMONREAD_TIPS_3".
        final String msgName = "MSGINSTANT_SIMONREAD_TIPS_"+m_nexttip;
        c_Messages.m_InstantMessage(
            bb_gamestate.g_assistant,
            msgName,
            null,
            bb_empty.g_emptyString,
            1,
            null,
            0);
        return true;
    }


    @Override
    public final void
    p_Process2()
    {
        // Update the player messages to show that this tip has been seen
        bb_generated.g_tcPlayerMessageTips.p_Set4("Tip"+m_nexttip, 1.0f);
        // With m_tipdone set, p_Refresh blocks every later tip.
        bb_gamestate.g_player.m_tipdone = true;
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }


    @Override
    public final void
    p_Refresh()
    {
        // FTUE is checked first, so nothing else is evaluated while it is enabled.
        if (c_FTUE.m_Get().p_IsEnabled())
        {
            // No tips during the FTUE
            p_SetWillTrigger(false);
            return;
        }

        // Only if no tip has been done yet, on an odd number of matches played,
        // and then only at random
        if (   bb_gamestate.g_player.m_tipdone
            || ((bb_gamestate.g_player.p_GetMatchesPlayed(1)%2) != 1)
            || (!bb_various.g_RandBool()))
        {
            // Reached when a tip is already done, when the matches played are even (4 fails, 3
            // passes), or when the random roll fails. RandBool is only drawn once the earlier
            // checks pass.
            p_SetWillTrigger(false);
            return;
        }

        // See if there's a tip to be shown and mark the event as valid if there is a tip
        m_nexttip = bb_gamestate.g_player.p_GetNextTipId();
        if (m_nexttip > 0)
        {
            p_SetWillTrigger(true);
        }
        else
        {
            p_SetWillTrigger(false);
        }
    }

}

/*
 * Pre-match event that prompts the player about an empty or expired sponsor slot. The constructor
 * checks the three slots of m_mysponsors in order and records the first one whose term is 0 or
 * less and that is allowed. Slot 0 needs FTUE to be off, slot 1 needs stadium level 2 and slot 2
 * needs level 4. p_Display picks an "expired" or "new" message for that slot and passes its index
 * to the choose-sponsor callback, while p_Process2 does nothing.
 */
package uk.seltedor.nsfc;

class c_PME_NewSponsor
    extends PreMatchEvent
{

    /**
     * Slot index chosen by the constructor; stays 0 when no slot qualifies or the bare constructor
     * is used.
     */
    int m_sponsorIndex = 0;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_NewSponsor
    m_PME_NewSponsor_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;


        // Facility entry 10, read once and used only to gate slots 1 and 2.
        final int stadiumLevel = bb_gamestate.g_player.m_facilities[10];

        // During the FTUE season no slot is checked and the event never triggers.
        if (!c_FTUE.m_Get().p_IsFTUESeason())
        {
            // No sponsor events in the FTUE season
            // Tell the player if any sponsors have expired or if a further sponsor can be signed
            if (   (bb_gamestate.g_player.m_mysponsors[0].m_term <= 0)
                && (!c_FTUE.m_Get().p_IsEnabled()))
            {
                // Slot 0 is checked first, so it wins whenever its term has run out and FTUE is
                // off.
                m_sponsorIndex = 0;
                p_SetWillTrigger(true);
                return this;
            }
            // Reached only if slot 0 did not qualify. With slot 0 active, slot 1's term at 0 and
            // level 3, slot 1 is chosen, and slot 2 is never considered below level 4.
            if (   (bb_gamestate.g_player.m_mysponsors[1].m_term <= 0)
                && (stadiumLevel >= 2))
            {
                m_sponsorIndex = 1;
                p_SetWillTrigger(true);
                return this;
            }
            if (   (bb_gamestate.g_player.m_mysponsors[2].m_term <= 0)
                && (stadiumLevel >= 4))
            {
                m_sponsorIndex = 2;
                p_SetWillTrigger(true);
                return this;
            }
        }
        // No slot qualified.
        p_SetWillTrigger(false);
        return this;
    }


    public final c_PME_NewSponsor
    m_PME_NewSponsor_new2()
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
        String msgName;
        final c_Sponsor sp = bb_gamestate.g_player.m_mysponsors[m_sponsorIndex];

        // A slot holding a sponsor with an id above 0 gets the "expired" text; a null entry or an
        // id of 0 or below gets the "new" text. In both cases the localised slot name, keyed by
        // Sponsors_ or SponsorType_ plus the index, replaces $type.
        if ((sp != null) && (sp.m_id > 0))
        {
            msgName = c_Messages.m_GetFormattedMessageString(
                "MSGINSTANT_ASSISTANT_SPONSOREXPIRED",
               new String[]{
                   "$type",
                   bb_class_locale.g_LText(
                       "Sponsors_"+m_sponsorIndex,
                       false,
                       bb_class_locale.g_LLCODE_NONE)});
        }
        else
        {
            msgName = c_Messages.m_GetFormattedMessageString(
                "MSGINSTANT_ASSISTANT_SPONSORNEW",
               new String[]{
                   "$type",
                   bb_class_locale.g_LText(
                       "SponsorType_"+m_sponsorIndex,
                       false,
                       bb_class_locale.g_LLCODE_NONE)
                   });
        }

        // The callback is built with the same slot index the message was formatted for.
        c_Messages.m_InstantMessage(
            bb_gamestate.g_assistant,
            msgName,
            null,
            bb_empty.g_emptyString,
            1,
            new CallFuncChooseSponsor().callFuncChooseSponsorNew(m_sponsorIndex),
            1);
        return true;
    }


    @Override
    public final void
    p_Process2()
    {
        // Do nothing - handled in the callback
    }

}

/*
 * Second step after a relocation offer, with both buttons green. Accept sends the assistant's
 * rejection message naming the current league and chains c_CallFunc_RelocateStay, which offers the
 * choice again. Cancel reopens the main relocate screen.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RelocateOfferConfirm extends c_CallFunc_RelocateBase {

    public c_CallFunc_RelocateOfferConfirm()
    {
        super();
    }
    public final c_CallFunc_RelocateOfferConfirm m_CallFunc_RelocateOfferConfirm_new()
    {
        // The confirm label sits in the cancel slot and back in the ok slot, so pressing confirm
        // runs onCancel.
        super.m_CallFunc_RelocateBase_new("Green", bb_class_locale.g_LText("prestige_CONFIRM", false, bb_class_locale.g_LLCODE_NONE), "Green", bb_class_locale.g_LText("prestige_BACK2", false, bb_class_locale.g_LLCODE_NONE));
        return this;
    }
    /**
     * $leaguename is filled with the club's actual league TLA, passed through m_LTR.
     */
    @Override
    public final void onAccept()
    {
        // Declined, go back with a message
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_PRESTIGE_CONFIRMATION_REJECT", new String[]{"$leaguename", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).m_tla)}), null, 
            "", 20, new c_CallFunc_RelocateStay().m_CallFunc_RelocateStay_new(), 0);
    }
    @Override
    public final void onCancel()
    {
        // Go back to the main Relocating screen
        TScreen_EndSeason_Relocate.setUpScreen();
    }
};

/*
 * Handles the relocation offer: stay is the red cancel button and move is the green ok button.
 * Moving asks for confirmation through an assistant message that carries
 * c_CallFunc_RelocateOfferConfirm. Staying sends the rejection message and chains
 * c_CallFunc_RelocateStay.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RelocateSheikh extends c_CallFunc_RelocateBase {

    public c_CallFunc_RelocateSheikh()
    {
        super();
    }
    public final c_CallFunc_RelocateSheikh m_CallFunc_RelocateSheikh_new()
    {
        super.m_CallFunc_RelocateBase_new("Red", bb_class_locale.g_LText("prestige_STAY", false, bb_class_locale.g_LLCODE_NONE), "Green", bb_class_locale.g_LText("prestige_MOVE", false, bb_class_locale.g_LLCODE_NONE));
        return this;
    }
    @Override
    public final void onAccept()
    {
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_PRESTIGE_CONFIRMATION", null, "", 20, new c_CallFunc_RelocateOfferConfirm().m_CallFunc_RelocateOfferConfirm_new(), 0);
    }
    /**
     * Same message and callback as c_CallFunc_RelocateOfferConfirm.onAccept, so declining here or
     * at the confirmation leads back to the same stay prompt.
     */
    @Override
    public final void onCancel()
    {
        // Cancelled: explain the situation and go back to staying.
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_PRESTIGE_CONFIRMATION_REJECT", new String[]{"$leaguename", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).m_tla)}), null, 
            "", 20, new c_CallFunc_RelocateStay().m_CallFunc_RelocateStay_new(), 0);
    }
};

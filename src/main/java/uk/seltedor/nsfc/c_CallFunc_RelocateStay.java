/*
 * Starting point of the relocation loop, with stay on cancel and move on ok, both green. Moving
 * sends the end-season relocate message with no sender, chained to c_CallFunc_RelocateSheikh.
 * Staying starts the new season.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RelocateStay extends c_CallFunc_RelocateBase {

    public c_CallFunc_RelocateStay()
    {
        super();
    }
    public final c_CallFunc_RelocateStay m_CallFunc_RelocateStay_new()
    {
        super.m_CallFunc_RelocateBase_new("Green", bb_class_locale.g_LText("prestige_STAY", false, bb_class_locale.g_LLCODE_NONE), "Green", bb_class_locale.g_LText("prestige_MOVE", false, bb_class_locale.g_LLCODE_NONE));
        return this;
    }
    @Override
    public final void onAccept()
    {
        // Unlike the assistant messages elsewhere in this flow, this one has a null sender and a
        // last argument of 3.
        c_Messages.m_InstantMessage(null, "MSGINSTANT_SHEIKH_ENDSEASONRELOCATE", null, "", 20, new c_CallFunc_RelocateSheikh().m_CallFunc_RelocateSheikh_new(), 3);
    }
    @Override
    public final void onCancel()
    {
        // Continue on to the start of the new season
        TScreen_EndSeason_Relocate.startNewSeason();
    }
};

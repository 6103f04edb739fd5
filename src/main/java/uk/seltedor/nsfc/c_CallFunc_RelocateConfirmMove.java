/*
 * Final move confirmation in the end-of-season relocation flow. It has a red localized back button
 * on cancel and a green confirm button on ok. Accept calls
 * TScreen_EndSeason_Relocate.confirmedMove, and cancel does nothing.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RelocateConfirmMove extends c_CallFunc_RelocateBase {

    public c_CallFunc_RelocateConfirmMove()
    {
        super();
    }
    public final c_CallFunc_RelocateConfirmMove m_CallFunc_RelocateConfirmMove_new()
    {
        // Each button text is looked up through g_LText when the callback is built, not when it is
        // shown.
        super.m_CallFunc_RelocateBase_new("Red", bb_class_locale.g_LText("generic_BACK", false, bb_class_locale.g_LLCODE_NONE), "Green", bb_class_locale.g_LText("prestige_CONFIRM", false, bb_class_locale.g_LLCODE_NONE));
        return this;
    }
    
    @Override
    public final void onAccept()
    {
        // Confirmed that the player wants to move.
        TScreen_EndSeason_Relocate.confirmedMove();
    }
    @Override
    public final void onCancel()
    {
        
    }
};

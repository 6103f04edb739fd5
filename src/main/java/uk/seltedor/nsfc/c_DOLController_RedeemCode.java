/*
 * Controls the redeem-code overlay. Opening binds a usable overlay layer, creates the screen on
 * first use, and pushes the shell. Refresh redraws it after the base refresh. Closing follows the
 * base two passes.
 */
package uk.seltedor.nsfc;

class c_DOLController_RedeemCode extends c_DOverlay_Controller {
    public final c_DOLController_RedeemCode m_DOLController_RedeemCode_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_RedeemCode m_DOLController_RedeemCode_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_Store.m_SetDialogState("closing");
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        c_TScreen_RedeemCode.m_SHELL = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (c_TScreen_RedeemCode.m_screen == null) {
            c_TScreen_RedeemCode.m_CreateScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_RedeemCode.m_SHELL, this, false, false);
    }

    @Override
    public final void p_OnCloseStart() {
        c_TScreen_RedeemCode.m_OnCloseStart();
        super.p_OnCloseStart();
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_RedeemCode.m_Refresh();
    }
}

/*
 * Controls the social overlay on the fixed layer "OverlayLayer1". Opening creates no screen; it
 * only pushes or activates the shell, and switches the dialog to "instantopen" when the shell
 * chain holds more than one entry. Closing follows the base two passes.
 */
package uk.seltedor.nsfc;

class c_DOLController_Social extends c_DOverlay_Controller {
    public final c_DOLController_Social m_DOLController_Social_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_Social m_DOLController_Social_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_Social.m_SetDialogState("closing");
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        c_TScreen_Social.m_SHELL = c_DynamicOverlayLayers.m_DemandOverlayLayer("OverlayLayer1", this);
        // When the push or activation fails, this returns false without touching the dialog state.
        if (c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_Social.m_SHELL, this, false, false)) {
            if (c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() > 1) {
                c_UIScreen_Social.m_SetDialogState("instantopen");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_Social.m_Refresh();
    }
}

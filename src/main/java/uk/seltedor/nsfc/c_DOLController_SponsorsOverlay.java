/*
 * Controls the sponsors overlay. Opening binds a usable overlay layer and pushes the shell.
 * Closing follows the base two passes. Refresh redraws the screen after the base refresh.
 */
package uk.seltedor.nsfc;

class c_DOLController_SponsorsOverlay extends c_DOverlay_Controller {
    public final c_DOLController_SponsorsOverlay m_DOLController_SponsorsOverlay_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_SponsorsOverlay m_DOLController_SponsorsOverlay_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_SponsorsOverlay.m_SetDialogState("closing");
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        c_TScreen_SponsorsOverlay.m_SHELL = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        // The screen is created on every initialization, with no check for an existing screen, so
        // each open calls m_CreateScreen again.
        c_TScreen_SponsorsOverlay.m_CreateScreen();
        return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_SponsorsOverlay.m_SHELL, this, false, false);
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_SponsorsOverlay.m_Refresh();
    }
}

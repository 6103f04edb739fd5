/*
 * Controls the staff profile overlay with the base two-pass close and no extra close work. Opening
 * stores a usable overlay layer in the shared shell field, creates the screen only while none
 * exists, and returns the push or activate result.
 */
package uk.seltedor.nsfc;

class c_DOLController_ProfileStaff extends c_DOverlay_Controller {
    public final c_DOLController_ProfileStaff m_DOLController_ProfileStaff_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_ProfileStaff m_DOLController_ProfileStaff_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        // The closing state is set only on the first pass, before the base call starts clearing
        // the shell.
        if (!force) {
            c_UIScreen_ProfileStaff.m_SetDialogState("closing");
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        c_TScreen_ProfileStaff.m_SHELL = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (c_TScreen_ProfileStaff.m_screen == null) {
            c_TScreen_ProfileStaff.m_CreateScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_ProfileStaff.m_SHELL, this, false, false);
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_ProfileStaff.m_Refresh();
    }
}

/*
 * Controls the rename overlay. Opening binds a usable overlay layer, builds the screen once, and
 * pushes the shell. Refresh redraws it, passing false to the screen's refresh. Closing uses the
 * base two passes, but the screen can hold back the start of shell clearing.
 */
package uk.seltedor.nsfc;

class c_DOLController_Rename extends c_DOverlay_Controller {
    public final c_DOLController_Rename m_DOLController_Rename_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_Rename m_DOLController_Rename_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_Rename.m_SetDialogState("closing");
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        c_TScreen_Rename.m_SHELL = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (c_TScreen_Rename.m_screen == null) {
            c_TScreen_Rename.m_CreateScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_Rename.m_SHELL, this, false, false);
    }

    @Override
    public final void p_OnCloseStart() {
        // Shell clearing starts only when the screen's handler returns true. On false the overlay
        // stays open, while p_Close still returns 0.
        if (c_TScreen_Rename.m_OnCloseStart()) {
            super.p_OnCloseStart();
        }
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_Rename.m_Refresh(false);
    }
}

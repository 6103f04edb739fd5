/*
 * Controls the store overlay. Opening stores a usable overlay layer in the shared shell field,
 * creates the screen only if none exists, and returns the push or activate result. Closing uses
 * the base two passes.
 */
package uk.seltedor.nsfc;

class c_DOLController_Store extends c_DOverlay_Controller {
    public final c_DOLController_Store m_DOLController_Store_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_Store m_DOLController_Store_new2() {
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
        c_TScreen_Store.m_SHELL = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (c_TScreen_Store.m_screen == null) {
            c_TScreen_Store.m_CreateScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_Store.m_SHELL, this, false, false);
    }

    @Override
    public final void p_OnCloseStart() {
        // The store screen's handler runs before the base call starts clearing the shell. This
        // holds both for a non-forced close and for the close-start button message.
        c_TScreen_Store.m_OnCloseStart();
        super.p_OnCloseStart();
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        c_TScreen_Store.m_Refresh();
    }
}

/*
 * Controls the player profile overlay. Opening binds a usable overlay layer, creates the screen
 * once, and pushes or activates the shell. Closing runs in the base two passes: first the dialog
 * state is set to closing, then the forced pass finishes clearing and may hand control back to the
 * match.
 */
package uk.seltedor.nsfc;

class c_DOLController_ProfilePlayer extends c_DOverlay_Controller {
    public final c_DOLController_ProfilePlayer m_DOLController_ProfilePlayer_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_ProfilePlayer m_DOLController_ProfilePlayer_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_ProfilePlayer.m_SetDialogState("closing");
        }
        super.p_Close(force);
        // Runs only on the forced pass, and only when returnToScreen is exactly "match". compareTo
        // returns 0 only for equal strings.
        if (force && ProfilePlayerScreen.returnToScreen.compareTo("match") == 0) {
            c_TScreen_Match.m_ResumeFromScreen("profileplayer");
        }
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        ProfilePlayerScreen.shell = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (ProfilePlayerScreen.screen == null) {
            ProfilePlayerScreen.createScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(ProfilePlayerScreen.shell, this, false, false);
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        ProfilePlayerScreen.refresh();
    }
}

/*
 * Runs the match replay viewer overlay through the base controller's two-pass close. A non-forced
 * close marks the dialog as closing and starts clearing the shell. The later forced pass finishes
 * clearing it and restores the match view. Opening binds a usable overlay layer, builds the screen
 * on first use, and pushes or activates the shell.
 */
package uk.seltedor.nsfc;

class c_DOLController_MatchReplayViewer extends c_DOverlay_Controller {
    public final c_DOLController_MatchReplayViewer m_DOLController_MatchReplayViewer_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_MatchReplayViewer m_DOLController_MatchReplayViewer_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_MatchReplayViewer.m_SetDialogState("closing");
        }
        super.p_Close(force);
        // Only the forced pass runs this, after the base call has finished clearing the shell. It
        // shows the HUD and game screen again and unpauses the replay. It skips the viewer's own
        // close hook while MatchReplayViewer.saving is set.
        if (force) {
            c_GShell.m_SetVisible("MatchHud", true);
            c_NewGUI.m_SetGameScreenVis(true, true);
            c_MatchEngine.m_SetReplayPaused(false);
            if (!MatchReplayViewer.saving) {
                MatchReplayViewer.replayViewer.p_OnClose();
            }
        }
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        MatchReplayViewer.shell = c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);
        if (MatchReplayViewer.screen == null) {
            MatchReplayViewer.createScreen();
        }
        return c_DynamicOverlayLayers.m_PushOrActivateShell(MatchReplayViewer.shell, this, false, false);
    }

    @Override
    public final void p_RefreshScreen() {
        super.p_RefreshScreen();
        MatchReplayViewer.refresh();
    }
}

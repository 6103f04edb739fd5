/*
 * Controls the search overlay, which always demands the layer "OverlayLayer1" instead of any
 * usable layer. Opening builds the screen once and pushes the shell. A forced close clears the
 * player list before the base finishes clearing the shell.
 */
package uk.seltedor.nsfc;

class c_DOLController_Search extends c_DOverlay_Controller {
    public final c_DOLController_Search m_DOLController_Search_new(String screenName) {
        super.m_DOverlay_Controller_new();
        m__Screen_Name = screenName;
        return this;
    }

    public final c_DOLController_Search m_DOLController_Search_new2() {
        super.m_DOverlay_Controller_new();
        return this;
    }

    @Override
    public final int p_Close(boolean force) {
        if (!force) {
            c_UIScreen_Search.m_SetDialogState("closing");
        }
        if (force) {
            TScreenSearch.clearPlayers();
        }
        super.p_Close(force);
        return 0;
    }

    @Override
    public final boolean p_InitializeDOLScreen() {
        TScreenSearch.shell = c_DynamicOverlayLayers.m_DemandOverlayLayer("OverlayLayer1", this);
        if (TScreenSearch.screen == null) {
            TScreenSearch.createScreen();
        }
        if (c_DynamicOverlayLayers.m_PushOrActivateShell(TScreenSearch.shell, this, false, false)) {
            // This is checked only after a successful push. With a chain length of 1 the dialog
            // state is left as it is.
            if (c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() > 1) {
                c_UIScreen_Search.m_SetDialogState("instantopen");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void p_RefreshScreen() {
        // Adds nothing to the base refresh, which is empty, so the search screen is not redrawn
        // here.
        super.p_RefreshScreen();
    }
}

/*
 * Base class for overlay controllers, holding the screen name that close messages and forced
 * closes match on. A non-forced p_Close calls the overridable p_OnCloseStart, which by default
 * starts clearing the used shell. A later forced p_Close finishes clearing the shell named by
 * m__Screen_Name.
 */
package uk.seltedor.nsfc;

abstract class c_DOverlay_Controller {
    /**
     * The one-argument subclass constructors set this field; the no-argument ones leave the
     * default.
     */
    String m__Screen_Name = bb_empty.g_emptyString;

    public final c_DOverlay_Controller m_DOverlay_Controller_new() {
        return this;
    }

    public int p_Close(boolean force) {
        if (force) {
            c_DynamicOverlayLayers.m_FinishClearUsedShell(this.m__Screen_Name);
            return 0;
        }
        p_OnCloseStart();
        return 0;
    }

    public abstract boolean p_InitializeDOLScreen();

    public void p_OnCloseStart() {
        c_DynamicOverlayLayers.m_StartClearUsedShell();
    }

    public final void p_ProcessMessage(String message, String From) {
        // The message must be exactly the screen name plus ".btn_CloseStart", such as
        // "X.btn_CloseStart" for a controller named "X". ".DIALOGOPENED" is recognised but does
        // nothing.
        if (message.compareTo(this.m__Screen_Name + ".btn_CloseStart") == 0) {
            p_OnCloseStart();
        } else if (message.compareTo(this.m__Screen_Name + ".DIALOGOPENED") == 0) {
        }
    }

    public void p_RefreshScreen() {
    }
}

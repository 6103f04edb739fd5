/*
 * Draws two pass-target markers for one match team from that team's data. The constructor clones
 * the PassToPoint template twice under a new SpawnHook gadget and hides both roots. Element 2 is
 * hidden on the plain marker and shown on the joystick marker. Each p_Update2 call then places and
 * shows each marker at its point, or hides it when that point is null. m_SHELL must be set and the
 * data-taking constructor must run before p_Update2, because both gadget fields start null.
 */
package uk.seltedor.nsfc;

class c_AMatchTeam {
    static String m_SHELL;
    c_TMatchTeam m_data = null;
    c_GGadget m_passPointGadget = null;
    c_GGadget m_joyPassPointGadget = null;

    public final c_AMatchTeam m_AMatchTeam_new(c_TMatchTeam t_teamdata) {
        this.m_data = t_teamdata;
        c_GGadget m_spawnHook = c_GGadget.m_CreateDisposable2(m_SHELL, "SpawnHook", 0, 0);
        this.m_passPointGadget = c_GTemplate.createDisposable2(m_SHELL, "PassToPoint", 0, 0).p_CloneDurable();
        this.m_passPointGadget.p_SetParent2(m_spawnHook);
        this.m_passPointGadget.m_root.p_Hide();
        this.m_passPointGadget.p_GetElement(2).p_Hide();
        this.m_joyPassPointGadget = c_GTemplate.createDisposable2(m_SHELL, "PassToPoint", 0, 0).p_CloneDurable();
        this.m_joyPassPointGadget.p_SetParent2(m_spawnHook);
        this.m_joyPassPointGadget.m_root.p_Hide();
        this.m_joyPassPointGadget.p_GetElement(2).p_Show();
        return this;
    }

    /**
     * Alternate constructor that sets nothing, leaving m_data and both gadgets null.
     */
    public final c_AMatchTeam m_AMatchTeam_new2() {
        return this;
    }

    public final void p_Update2() {
        // The plain marker shows only while a pass point exists and the shared static alpha is
        // above zero; that alpha goes on element 1 each frame.
        if (this.m_data.m_passtopoint != null && c_TMatchTeam.m_passtopointalf > 0.0f) {
            this.m_passPointGadget.p_SetElementAlpha(1, c_TMatchTeam.m_passtopointalf);
            c_Gel m_passGel = this.m_passPointGadget.m_root;
            m_passGel.p_SetPosition(this.m_data.m_passtopoint.m_x, this.m_data.m_passtopoint.m_y);
            m_passGel.p_Show();
        } else {
            this.m_passPointGadget.m_root.p_Hide();
        }
        if (this.m_data.m_joyPassPointVisual != null) {
            c_Gel m_joyPoint2D = this.m_joyPassPointGadget.m_root;
            m_joyPoint2D.p_SetPosition(this.m_data.m_joyPassPointVisual.m_x, this.m_data.m_joyPassPointVisual.m_y);
            // Element 2 of the joystick marker is 3D, so it is also moved to the same x,y with z
            // at 0, beside the root's 2D position.
            c_Gel3D e3d = this.m_joyPassPointGadget.p_Get3DElement(2);
            e3d.p_SetPos2(this.m_data.m_joyPassPointVisual.m_x, this.m_data.m_joyPassPointVisual.m_y, 0.0f);
            m_joyPoint2D.p_Show();
        } else {
            this.m_joyPassPointGadget.m_root.p_Hide();
        }
    }
}

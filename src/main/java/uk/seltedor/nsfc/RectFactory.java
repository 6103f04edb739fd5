/*
 * Parses a rect description into a rectangle gel and appends it to the screen. Values are popped
 * in the order x, y, w, h, angle, then colour. The shared work transform is built first, combined
 * through InvConcat with the origin at the top of the origin stack, and then cloned into the gel.
 */
package uk.seltedor.nsfc;

class RectFactory extends c_SceneFactory {
    int format = 0;

    public final RectFactory init(int f) {
        super.m_SceneFactory_new();
        this.format = f;
        return this;
    }

    public final RectFactory init() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String word) {
        c_Phrase e = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // Reset so that nothing left by an earlier parse remains in the shared transform. Any
        // missing number pops as 0.
        c_SceneFactory.m_workTrans.p_SetIdentity();
        c_SceneFactory.m_workTrans.m_x = e.p_PopFloat(0.0f);
        c_SceneFactory.m_workTrans.m_y = e.p_PopFloat(0.0f);
        float w = e.p_PopFloat(0.0f);
        float h = e.p_PopFloat(0.0f);
        c_SceneFactory.m_workTrans.p_SetAngle(e.p_PopFloat(0.0f));
        // format 1 gives the far corner instead of the size
        if (this.format == 1) {
            // For example, an x of 10 with a far-corner x of 50 gives a width of 40.
            w -= c_SceneFactory.m_workTrans.m_x;
            h -= c_SceneFactory.m_workTrans.m_y;
        }
        c_GelRect g = c_GelRect.m__Inst_Allocate();
        g.m_w = w;
        g.m_h = h;
        g.m_colour = e.p_PopColour(null);
        c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
        g.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
        c_SceneFactory.m_AppendToScreen(g);
        e.p_Shelve();
        return 0;
    }
}

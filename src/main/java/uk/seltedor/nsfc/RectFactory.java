package uk.seltedor.nsfc;

class RectFactory extends SceneFactory {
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
        // Fields are read in the order x, y, w, h, angle, colour; any missing number defaults to
        // 0.
        c_Phrase e = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        SceneFactory.m_workTrans.setIdentity();
        SceneFactory.m_workTrans.m_x = e.p_PopFloat(0.0f);
        SceneFactory.m_workTrans.m_y = e.p_PopFloat(0.0f);
        float w = e.p_PopFloat(0.0f);
        float h = e.p_PopFloat(0.0f);
        SceneFactory.m_workTrans.setAngle(e.p_PopFloat(0.0f));
        // format 1 gives the far corner instead of the size
        if (this.format == 1) {
            // For example, x = 10 with a far corner of 30 gives a width of 20.
            w -= SceneFactory.m_workTrans.m_x;
            h -= SceneFactory.m_workTrans.m_y;
        }
        GelRect g = GelRect.allocate();
        g.w = w;
        g.h = h;
        g.colour = e.p_PopColour(null);
        // Makes the transform relative to the origin at the top of the origin stack before it is
        // copied into the gel.
        SceneFactory.m_workTrans.invConcat(SceneFactory.m_origin[SceneFactory.m_originstack]);
        g.trans.copyFrom(SceneFactory.m_workTrans);
        SceneFactory.appendToScreen(g);
        e.p_Shelve();
        return 0;
    }
}

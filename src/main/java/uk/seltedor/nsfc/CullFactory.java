/*
 * Parses a cull-rectangle command and appends a c_GelCull to the screen. The GEL gets a transform
 * placed at x, y, a width, a height and a colour. fmt is chosen at init, and init2 leaves it at 0.
 */
package uk.seltedor.nsfc;

class CullFactory extends c_SceneFactory {
    int fmt;

    public CullFactory() {
        this.fmt = 0;
    }

    // methods

    public final CullFactory init(int fmt) {
        super.m_SceneFactory_new();
        this.fmt = fmt;
        return this;
    }

    public final CullFactory init2() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String tag) {
        // x, y, w, h, colour (with fmt 1, w and h are given as right and bottom)
        c_Phrase.m_ParseFromBuffer(null);
        final c_Phrase parsed = c_Phrase.m_parsed;
        final c_Phrase tuple = parsed.p_PopTupleContents();

        c_SceneFactory.m_workTrans.p_SetIdentity();
        c_SceneFactory.m_workTrans.m_x = tuple.p_PopFloat(0.0f);
        c_SceneFactory.m_workTrans.m_y = tuple.p_PopFloat(0.0f);

        float w = tuple.p_PopFloat(0.0f), h = tuple.p_PopFloat(0.0f);

        // For example, x = 10 with a right edge of 50 gives w = 40.
        if (fmt == 1) {
            w -= c_SceneFactory.m_workTrans.m_x;
            h -= c_SceneFactory.m_workTrans.m_y;
        }

        // The transform is combined with the origin on top of the origin stack only after the
        // subtraction above. This way w and h use the raw tuple x and y.
        c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);

        c_GelCull g = c_GelCull.m__Inst_Allocate();
        // The shared working transform is copied into the GEL because m_workTrans is reused by
        // every later parse.
        g.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
        g.m_w = w;
        g.m_h = h;

        g.m_colour = tuple.p_PopColour(null);

        c_SceneFactory.m_AppendToScreen(g);

        tuple.p_Shelve();
        return 0;
    }
}

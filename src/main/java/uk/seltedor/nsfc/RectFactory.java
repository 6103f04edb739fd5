package uk.seltedor.nsfc;

class RectFactory extends SceneFactory {
    int format = 0;

    public final RectFactory init(int f) {
        super.init();
        this.format = f;
        return this;
    }

    public final RectFactory init() {
        super.init();
        return this;
    }

    @Override
    public final int parse(String word) {
        // Fields are read in the order x, y, w, h, angle, colour; any missing number defaults to
        // 0.
        Phrase e = Phrase.parseFromBuffer(null).popTupleContents();
        SceneFactory.workTrans.setIdentity();
        SceneFactory.workTrans.x = e.popFloat(0.0f);
        SceneFactory.workTrans.y = e.popFloat(0.0f);
        float w = e.popFloat(0.0f);
        float h = e.popFloat(0.0f);
        SceneFactory.workTrans.setAngle(e.popFloat(0.0f));
        // format 1 gives the far corner instead of the size
        if (this.format == 1) {
            // For example, x = 10 with a far corner of 30 gives a width of 20.
            w -= SceneFactory.workTrans.x;
            h -= SceneFactory.workTrans.y;
        }
        GelRect g = GelRect.allocate();
        g.w = w;
        g.h = h;
        g.colour = e.popColour(null);
        // Makes the transform relative to the origin at the top of the origin stack before it is
        // copied into the gel.
        SceneFactory.workTrans.invConcat(SceneFactory.origin[SceneFactory.originStack]);
        g.trans.copyFrom(SceneFactory.workTrans);
        SceneFactory.appendToScreen(g);
        e.shelve();
        return 0;
    }
}

package uk.seltedor.nsfc;

class CullFactory extends SceneFactory {
    int fmt;

    public CullFactory() {
        this.fmt = 0;
    }

    // methods

    public final CullFactory init(int fmt) {
        super.init();
        this.fmt = fmt;
        return this;
    }

    public final CullFactory init2() {
        // fmt stays 0 here, so w and h are read as sizes.
        super.init();
        return this;
    }

    @Override
    public final int parse(String tag) {
        // x, y, w, h, colour (with fmt 1, w and h are given as right and bottom)
        Phrase.parseFromBuffer(null);
        final Phrase parsed = Phrase.parsed;
        final Phrase tuple = parsed.popTupleContents();

        // workTrans is shared static scratch, so it is reset before each rectangle.
        SceneFactory.workTrans.setIdentity();
        SceneFactory.workTrans.x = tuple.popFloat(0.0f);
        SceneFactory.workTrans.y = tuple.popFloat(0.0f);

        float w = tuple.popFloat(0.0f), h = tuple.popFloat(0.0f);

        // Format 1 gives right and bottom edges, which are turned into a size. For example, x=10
        // and right=50 give w=40.
        if (fmt == 1) {
            w -= SceneFactory.workTrans.x;
            h -= SceneFactory.workTrans.y;
        }

        // The rectangle is placed relative to the origin on top of the origin stack.
        SceneFactory.workTrans.invConcat(SceneFactory.origin[SceneFactory.originstack]);

        GelCull g = GelCull.instAllocate();
        g.trans.cloneFrom(SceneFactory.workTrans);
        g.w = w;
        g.h = h;

        g.colour = tuple.popColour(null);

        SceneFactory.appendToScreen(g);

        tuple.shelve();
        return 0;
    }
}

package uk.seltedor.nsfc;

class AnimInstanceFactory extends SceneFactory {
    public final AnimInstanceFactory init() {
        super.init();
        return this;
    }

    @Override
    public final int parse(String verb) {
        // Tuple order is x, y, animation ref, frame, speed and playing flag, with defaults 0, 0,
        // none, 0, 1 and 1.
        GelAnimInstance anim = GelAnimInstance.allocateInst();

        Phrase phrase = Phrase.parseFromBuffer(null).popTupleContents();    // tupled
        SceneFactory.workTrans.setIdentity();        // note: sharing SceneFactory's work matrix!

        SceneFactory.workTrans.x = phrase.popFloat(0.0f);
        SceneFactory.workTrans.y = phrase.popFloat(0.0f);

        // Makes the position relative to the origin on top of SceneFactory's origin stack.
        SceneFactory.workTrans.invConcat(SceneFactory.origin[SceneFactory.originStack]);

        String ref = phrase.popString(bb_empty.g_emptyString);
        // An empty ref leaves the instance without an animation.
        if (ref.length() > 0) {
            anim.setAnim2(GScreen.loading.getAnimation(ref));
        }

        anim.frame = phrase.popFloat(0.0f);
        anim.speed = phrase.popFloat(1.0f);

        int playing = phrase.popInt(1);
        if (playing != 0) {
            anim.play3(anim.frame, anim.speed);
        }

        // workTrans is shared, so the transform is copied before anything else reuses it.
        anim.trans.clone3(SceneFactory.workTrans);

        SceneFactory.appendToScreen(anim);

        phrase.shelve();

        return 0;
    }
}

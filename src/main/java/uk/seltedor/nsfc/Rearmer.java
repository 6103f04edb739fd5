package uk.seltedor.nsfc;

class Rearmer extends c_Doodad {
    /**
     * Frame counter compared against each instance's key in update.
     */
    static int frameKey;
    static Rearmer instPool;

    int key = 0;

    public final Rearmer init() {
        super.init();
        return this;
    }

    public static Rearmer createPool() {
        return new Rearmer().init();
    }

    @Override
    public final c_Instantiatable getPool() {

        return Rearmer.instPool;
    }

    @Override
    public final c_Instantiatable createInstance() {

        return new Rearmer().init();
    }

    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        ((Rearmer) this.instance).key = -1;
        return 0;
    }

    public static Rearmer allocate() {

        if (Rearmer.instPool.isAlone()) {
            return (Rearmer) (Rearmer.instPool.createInstance());
        }
        Rearmer.instPool.next.flags = 0;
        return (Rearmer) Rearmer.instPool.next.remove();
    }

    @Override
    public final int parse(String word) {
        c_Phrase node = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        Rearmer rearm = Rearmer.allocate();
        rearm.p_CaptureExps(0);
        node.p_Shelve();
        return 0;
    }

    @Override
    public final int update(c_Gel gel) {
        // Rearm only if the last update was not in the previous frame. For example, key 5 with
        // frameKey 6 skips the rearm, while frameKey 8 rearms.
        if (this.key != Rearmer.frameKey - 1) {
            if (this.chain != null) {
                this.chain.rearm(gel);
            }
        }
        this.key = Rearmer.frameKey;
        return 0;
    }
}

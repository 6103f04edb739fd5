/*
 * Doodad that rearms its chain on a gel whenever its update did not run on the previous frame,
 * judged against the shared frameKey counter. Instances come from a pool, and each imprinted
 * instance starts with key -1.
 */
package uk.seltedor.nsfc;

class Rearmer extends c_Doodad {
    /**
     * Frame counter read by update. A key equal to frameKey - 1 means the doodad was updated on
     * the previous frame.
     */
    static int frameKey;
    static Rearmer instPool;

    int key = 0;

    public final Rearmer init() {
        super.m_Doodad_new();
        return this;
    }

    public static Rearmer createPool() {
        return new Rearmer().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {

        return Rearmer.instPool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {

        return new Rearmer().init();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        ((Rearmer) this.m_instance).key = -1;
        return 0;
    }

    public static Rearmer allocate() {

        if (Rearmer.instPool.p_Alone()) {
            return (Rearmer) (Rearmer.instPool.p__Inst_Fact());
        }
        Rearmer.instPool.m_nxt.m__flags = 0;
        return (Rearmer) Rearmer.instPool.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String word) {
        c_Phrase node = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        Rearmer rearm = Rearmer.allocate();
        rearm.p_CaptureExps(0);
        node.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel gel) {
        // Rearming happens only after a gap. For example, with frameKey 10, a key of 9 skips the
        // rearm, while a key of 7 or the fresh key -1 triggers it.
        if (this.key != Rearmer.frameKey - 1) {
            if (this.m_chain != null) {
                this.m_chain.p_Rearm(gel);
            }
        }
        // The key is stored whether or not a rearm happened, so the next frame sees this update.
        this.key = Rearmer.frameKey;
        return 0;
    }
}

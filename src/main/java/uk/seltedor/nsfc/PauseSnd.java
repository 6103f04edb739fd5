package uk.seltedor.nsfc;

/**
 * Doodad that stops one audio channel when updated. The channel comes from the parsed parameter.
 */
class PauseSnd extends Doodad {
    static PauseSnd instPool;
    int channel = 0;

    public final PauseSnd init() {
        super.init();
        return this;
    }
    public static PauseSnd createInstPool() {
        return new PauseSnd().init();
    }
    @Override
    public final Instantiatable instPool() {
        return PauseSnd.instPool;
    }
    @Override
    public final Instantiatable instFact() {
        return new PauseSnd().init();
    }
    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        // The instance must carry the same channel, or it would stop channel 0 instead.
        bb_std_lang.as(PauseSnd.class, this.instance).channel = this.channel;
        return 0;
    }

    /**
     * Reuses the object linked after the pool head when there is one, and creates a new one only
     * when the pool is alone.
     */
    public static PauseSnd instAllocate() {
        PauseSnd c = PauseSnd.instPool;
        if (c.alone()) {
            return (PauseSnd)c.instFact();
        }
        // Flags are cleared before reuse; parse then sets them again from Language.flags.
        c.nxt.flags = 0;
        return (PauseSnd)c.nxt.remove3();
    }
    @Override
    public final int parse(String word) {
        PauseSnd p = PauseSnd.instAllocate();
        p.setAllFlags(Language.flags);
        Phrase ph = Phrase.parseFromBuffer(null).popTupleContents();
        EX_TempExp tmp = bb_std_lang.as(EX_TempExp.class, ph.getParameter());
        // A non-numeric parameter is checked against "Loop"; otherwise it is the channel number
        if (tmp != null && !tmp.likelyFloat) {
            tmp.compareString("Loop");
        } else {
            p.channel = ph.popInt(0);
        }
        p.parseCaveats();

        Doodad.gelForDoodads().appendDoodad(p);
        ph.shelve();
        return 0;
    }

    @Override
    public final int update4(Gel gel) {
        // Runs on every update, so the channel is stopped each time, not just once.
        bb_audio.g_StopChannel(this.channel);
        return 0;
    }
}

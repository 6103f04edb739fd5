/*
 * Scripted doodad that stops one audio channel when it updates. p_Parse reads a channel number
 * from the parsed phrase into a pooled instance and appends it to the doodad gel.
 * p_ImprintInstance copies the channel onto the live instance, and p_Update4 hands it to the audio
 * stop call.
 */
package uk.seltedor.nsfc;

class PauseSnd extends c_Doodad {
    static PauseSnd instPool;
    int channel = 0;

    public final PauseSnd init() {
        super.m_Doodad_new();
        return this;
    }
    public static PauseSnd createInstPool() {
        return new PauseSnd().init();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return PauseSnd.instPool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new PauseSnd().init();
    }
    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        bb_std_lang.as(PauseSnd.class, this.m_instance).channel = this.channel;
        return 0;
    }

    /**
     * When the pool head has a next node, that node is reused: its flags are cleared and it is
     * removed. When the head is alone, a fresh instance comes from the factory.
     */
    public static PauseSnd instAllocate() {
        PauseSnd c = PauseSnd.instPool;
        if (c.p_Alone()) {
            return (PauseSnd)c.p__Inst_Fact();
        }
        c.m_nxt.m__flags = 0;
        return (PauseSnd)c.m_nxt.p_Remove3();
    }
    @Override
    public final int p_Parse(String word) {
        PauseSnd p = PauseSnd.instAllocate();
        p.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase ph = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        c_EX_TempExp tmp = bb_std_lang.as(c_EX_TempExp.class, ph.p_GetParameter());
        // A non-numeric parameter is checked against "Loop"; otherwise it is the channel number
        if (tmp != null && !tmp.m_likelyFloat) {
            tmp.p_CompareString("Loop");
        } else {
            p.channel = ph.p_PopInt(0);
        }
        p.p_ParseCaveats();

        c_Doodad.m_gelForDoodads().p_AppendDoodad(p);
        ph.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel gel) {
        bb_audio.g_StopChannel(this.channel);
        return 0;
    }
}

/*
 * Parse reads a duration in seconds from the phrase, stores it as milliseconds along with an
 * expiry time on the script clock, and appends the doodad to the current gel. Instances come from
 * a pool. ImprintInstance copies the duration to a new instance and gives it a fresh expiry
 * counted from the current clock. Update4 tracks progress in m_fraction on every update.
 */
package uk.seltedor.nsfc;

// Doodad that shelves its gel once a set duration has passed
class c_Lifetime extends c_Doodad {
    public final c_Lifetime m_Lifetime_new() {
        super.m_Doodad_new();
        return this;
    }

    int m_duration;
    int m_expireAt;
    float m_fraction;
    public static c_Lifetime m__Inst_CreatePool() {
        return new c_Lifetime().m_Lifetime_new();
    }

    static c_Lifetime m__inst_pool;
    @Override
    public c_Instantiatable p__Inst_Pool() {
        return c_Lifetime.m__inst_pool;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_Lifetime().m_Lifetime_new();
    }

    public c_Lifetime() {
        this.m_duration = 0;
        this.m_expireAt = 0;
        this.m_fraction = 0.0f;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_Lifetime t_other = bb_std_lang.as(c_Lifetime.class, this.m_instance);
        t_other.m_duration = this.m_duration;
        t_other.m_expireAt = bb_geltimewarp.g_scriptMS + this.m_duration;
        return 0;
    }

    /**
     * Reuses the next pooled instance after clearing its flags, or makes a new one when the pool
     * holds no others.
     */
    public static c_Lifetime m__Inst_Allocate() {
        c_Lifetime t_this = c_Lifetime.m__inst_pool;
        if (t_this.p_Alone()) {
            return (c_Lifetime) t_this.p__Inst_Fact();
        }
        t_this.m_nxt.m__flags = 0;
        return (c_Lifetime) t_this.m_nxt.p_Remove3();
    }

    @Override
    public int p_Parse(String t_word) {
        c_Phrase.m_ParseFromBuffer(null);
        c_Lifetime t_lt = c_Lifetime.m__Inst_Allocate();
        t_lt.p_SetAllFlags(c_Language.m_Flags);

        c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
        float t_durationSeconds = t_p.p_PopFloat(0.0f);
        // 1.5 seconds becomes 1500 ms, with any fraction of a millisecond dropped.
        t_lt.m_duration = (int)(t_durationSeconds * 1000.0f);
        t_lt.m_expireAt = bb_geltimewarp.g_scriptMS + t_lt.m_duration;
        t_lt.p_ParseCaveats();

        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_lt);
        t_p.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge) {
        // The fraction rises from 0 at the start to 1 at expiry. A duration of 2000 with 500 ms
        // left gives 1 - 500/2000 = 0.75.
        this.m_fraction = 1.0f - (float)(this.m_expireAt - bb_geltimewarp.g_scriptMS) / this.m_duration;
        // Shelving waits until the clock is strictly past m_expireAt.
        if (bb_geltimewarp.g_scriptMS > this.m_expireAt) {
            t_ge.p_EnterShelfQueue();
        }
        return 0;
    }
}

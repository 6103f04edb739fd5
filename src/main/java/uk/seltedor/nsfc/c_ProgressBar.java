/*
 * Doodad that sets a rectangle gel's width from tweak values. p_Parse reads its settings from
 * script and appends a pooled instance to the gel being built. p_ImprintInstance copies those
 * settings to the instance, and p_Update4 maps the input onto a width between m_emptySize and
 * m_fullSize.
 */
package uk.seltedor.nsfc;

class c_ProgressBar extends c_Doodad {
    static c_ProgressBar m__inst_pool;
    float m_fullSize = 0.0f;
    float m_emptySize = 4.0f;
    float m_minInput = 0.0f;
    float m_maxInput = 0.0f;
    c_TweakValueFloat m_sourceTweak = null;
    c_TweakValueFloat m_wrapTweak = null;
    c_TweakValueFloat m_totalTweak = null;
    float m_fixedVal = 0.0f;

    public final c_ProgressBar m_ProgressBar_new() {
        super.m_Doodad_new();
        return this;
    }

    public static c_ProgressBar m__Inst_CreatePool() {
        return new c_ProgressBar().m_ProgressBar_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_ProgressBar().m_ProgressBar_new();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_ProgressBar t_instance = bb_std_lang.as(c_ProgressBar.class, m_instance);
        t_instance.m_fullSize = m_fullSize;
        t_instance.m_emptySize = m_emptySize;
        t_instance.m_minInput = m_minInput;
        t_instance.m_maxInput = m_maxInput;
        t_instance.m_sourceTweak = m_sourceTweak;
        t_instance.m_wrapTweak = m_wrapTweak;
        t_instance.m_totalTweak = m_totalTweak;
        t_instance.m_fixedVal = m_fixedVal;
        return 0;
    }

    /**
     * Reuses the next pooled object, clearing its flags before unlinking it, or builds a new one
     * when the pool is empty.
     */
    public static c_ProgressBar m__Inst_Allocate() {
        c_ProgressBar t_st = c_ProgressBar.m__inst_pool;
        if (t_st.p_Alone()) {
            return (c_ProgressBar) t_st.p__Inst_Fact();
        }
        t_st.m_nxt.m__flags = 0;
        return (c_ProgressBar) t_st.m_nxt.p_Remove3();
    }

    /**
     * Each setter keeps the current tweak unless both the category and the name are non-empty.
     */
    public final int p_SetSourceTweakValue(String t_tvc, String t_tv) {
        if (t_tvc.length() > 0 && t_tv.length() > 0) {
            m_sourceTweak = c_TweakValueFloat.m_Get(t_tvc, t_tv);
        }
        return 0;
    }

    public final int p_SetTotalTweakValue(String t_tvc, String t_tv) {
        if (t_tvc.length() > 0 && t_tv.length() > 0) {
            m_totalTweak = c_TweakValueFloat.m_Get(t_tvc, t_tv);
        }
        return 0;
    }

    public final int p_SetWrapTweakValue(String t_tvc, String t_tv) {
        if (t_tvc.length() > 0 && t_tv.length() > 0) {
            m_wrapTweak = c_TweakValueFloat.m_Get(t_tvc, t_tv);
        }
        return 0;
    }

    @Override
    public final int p_Parse(String t_word) {
        // Tuple order: source tweak category and name, minimum input, maximum input (default 100),
        // empty width (default 4), total tweak pair, then wrap tweak pair.
        c_Phrase t_scope = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        c_ProgressBar t_p = m__Inst_Allocate();
        t_p.p_SetSourceTweakValue(t_scope.p_PopString(""), t_scope.p_PopString(""));
        // The full width is the width of the gel this doodad is attached to.
        t_p.m_fullSize = c_Doodad.m_gelForDoodads().p_Width();
        t_p.m_minInput = t_scope.p_PopFloat(0.0f);
        t_p.m_maxInput = t_scope.p_PopFloat(100.0f);
        t_p.m_emptySize = t_scope.p_PopFloat(4.0f);
        t_p.p_SetTotalTweakValue(t_scope.p_PopString(""), t_scope.p_PopString(""));
        t_p.p_SetWrapTweakValue(t_scope.p_PopString(""), t_scope.p_PopString(""));
        t_p.m_fixedVal = 0.0f;
        t_p.p_SetAllFlags(c_Language.m_Flags);
        t_p.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_p);
        t_scope.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge) {
        // A positive fixed value replaces the tweak input and is divided by the range without
        // subtracting m_minInput.
        if (m_fixedVal > 0.0f) {
            float t_input = m_fixedVal;
            bb_std_lang.as(c_GelRect.class, t_ge).m_w = bb_functions.g_Lerp(m_emptySize, m_fullSize, t_input / (m_maxInput - m_minInput));
        } else {
            if (m_totalTweak != null) {
                // A total tweak overrides the maximum on every update.
                m_maxInput = m_totalTweak.p_Output();
            }
            if (m_sourceTweak != null) {
                // The input is capped at the maximum and shifted by the minimum. With a range of 0
                // to 100, a source of 150 gives a ratio of 1 and a source of 50 gives 0.5.
                float t_input2 = bb_math2.g_Min2(m_maxInput, m_sourceTweak.p_Output()) - m_minInput;
                if (t_ge != null) {
                    bb_std_lang.as(c_GelRect.class, t_ge).m_w = bb_functions.g_Lerp(m_emptySize, m_fullSize, t_input2 / (m_maxInput - m_minInput));
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_Shelve() {
        // Drops the tweak references before the base shelve runs.
        m_sourceTweak = null;
        m_wrapTweak = null;
        m_totalTweak = null;
        super.p_Shelve();
        return 0;
    }
}

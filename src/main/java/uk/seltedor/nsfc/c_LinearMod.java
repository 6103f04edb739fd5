package uk.seltedor.nsfc;

/**
 * A buff tweak: it sits in an output tweak's dependency list and adds to that tweak's value an
 * amount read off the input tweak m_basedOn. Input m_inputStart..m_inputEnd maps linearly onto
 * m_outputStart..m_outputEnd. Saved as
 * LinearBuff:(name,inputTweak,inputStart,inputEnd,outputTweak,outputStart,outputEnd[,HR][LR]).
 */
class c_LinearMod extends c_Modifier {
    c_TweakValueFloat m_basedOn = null;
    String m_inputname = bb_empty.g_emptyString;
    String m_outputname = bb_empty.g_emptyString;
    float m_inputStart = 0.0f;
    float m_inputEnd = 0.0f;
    float m_outputStart = 0.0f;
    float m_outputEnd = 0.0f;
    // Outside the input range the input is pinned to the nearest end when the flag for that side
    // is set; otherwise the value passes through unchanged.
    boolean m_clampLow = false;
    boolean m_clampHigh = false;

    public final c_LinearMod m_LinearMod_new() {
        super.m_Modifier_new();
        return this;
    }

    public float p_Modify(float t_base) {
        float t_baseOn = m_basedOn.p_ModifiedValue();
        if (t_baseOn < m_inputStart) {
            if (m_clampLow) {
                t_baseOn = m_inputStart;
            } else {
                return t_base;
            }
        }
        if (t_baseOn > m_inputEnd) {
            if (m_clampHigh) {
                t_baseOn = m_inputEnd;
            } else {
                return t_base;
            }
        }
        float t_t = 0.0f;
        if (m_inputEnd != m_inputStart) {
            t_t = (t_baseOn - m_inputStart) / (m_inputEnd - m_inputStart);
        }
        float t_modifier = bb_functions.g_Lerp(m_outputStart, m_outputEnd, t_t);
        if (c_TweakValue.m_logging) {
            bb_std_lang.print(m_name + " linear modifier: " + String.valueOf(t_modifier));
        }
        return t_base + t_modifier;
    }

    @Override
    public String p_SaveString() {
        String t_tv = bb_empty.g_emptyString;
        if (m_clampHigh) {
            t_tv = t_tv + "HR";
        }
        if (m_clampLow) {
            t_tv = t_tv + "LR";
        }
        return "   LinearBuff:(" + m_name + p_VersionString() + "," + m_inputname + "," + String.valueOf(m_inputStart) + "," + String.valueOf(m_inputEnd) + "," + m_outputname + "," + String.valueOf(m_outputStart) + "," + String.valueOf(m_outputEnd) + "," + t_tv + ") TT:" + m_ToolTip;
    }

    @Override
    public int p_SaveString2(c_StringBuilder t_buf) {
        // Same fields as p_SaveString, without the tooltip.
        t_buf.p_Append2("   LinearBuff:(");
        t_buf.p_Append2(m_name);
        p_VersionString2(t_buf);
        t_buf.p_AppendChar(44);
        t_buf.p_Append2(m_inputname);
        t_buf.p_AppendChar(44);
        t_buf.p_Append7(m_inputStart);
        t_buf.p_AppendChar(44);
        t_buf.p_Append7(m_inputEnd);
        t_buf.p_AppendChar(44);
        t_buf.p_Append2(m_outputname);
        t_buf.p_AppendChar(44);
        t_buf.p_Append7(m_outputStart);
        t_buf.p_AppendChar(44);
        t_buf.p_Append7(m_outputEnd);
        t_buf.p_AppendChar(44);
        if (m_clampHigh) {
            t_buf.p_Append2("HR");
        }
        if (m_clampLow) {
            t_buf.p_Append2("LR");
        }
        t_buf.p_Append2(")\n");
        return 0;
    }

    @Override
    public int p_SetFrom(c_TweakValue t_v) {
        bb_std_lang.print("Cloning Buffs not supported.");
        return 0;
    }
}

/*
 * Parses the text after the token as two comma-separated fields ending at a ')'. It looks up a
 * tweak value from those two character ranges and returns a pooled expression matching the value's
 * concrete type. A colour value may be followed by a channel suffix, which picks a single-channel
 * expression instead. The parse cursor c_Phrase.m_toke is left after everything consumed, and a
 * value of an unmatched type yields null.
 */
package uk.seltedor.nsfc;

class c_EX_Tweak extends c_EX_NonInstantiated {
    static String m_TOKEN;
    static c_EX_Tweak m__inst_pool;
    static c_EX_Tweak m_inst;
    static int m_tokenLength;

    public static c_EX_Tweak m__Inst_CreatePool() {
        return new c_EX_Tweak().m_EX_Tweak_new();
    }

    public final c_EX_Tweak m_EX_Tweak_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += m_tokenLength;
        // Both searches start just after the token. The first field runs up to the ',' (44), and
        // the second runs from just after it up to the ')' (41).
        int commaPos = c_Phrase.m_Find(44, c_Phrase.m_toke);
        int closePos = c_Phrase.m_Find(41, c_Phrase.m_toke);
        c_TweakValue tweakValue = c_TweakValue.m_GetFromCharsRange(c_Phrase.m_line, c_Phrase.m_toke, commaPos, c_Phrase.m_line, commaPos + 1, closePos);
        // The cursor moves past the ')' before type dispatch, so the suffix check below starts at
        // the character after it.
        c_Phrase.m_toke = closePos + 1;
        // Checks run in a fixed order: float, int, colour, string, then float range. The first
        // cast that gives non-null decides the expression type.
        c_TweakValueFloat floatValue = bb_std_lang.as(c_TweakValueFloat.class, tweakValue);
        if (floatValue != null) {
            return c_EX_TempFloatTweak.m__Inst_Allocate().p_Init9(floatValue);
        }
        c_TweakValueInt intValue = bb_std_lang.as(c_TweakValueInt.class, tweakValue);
        if (intValue != null) {
            return c_EX_TempIntTweak.m__Inst_Allocate().p_Init10(intValue);
        }
        c_TweakValueColour colourValue = bb_std_lang.as(c_TweakValueColour.class, tweakValue);
        if (colourValue != null) {
            // An optional ".r", ".g", ".b" or ".a" selects a single channel
            if (c_Phrase.m_toke + 1 < bb_std_lang.length(c_Phrase.m_line) && c_Phrase.m_line[c_Phrase.m_toke] == 46) {
                c_Phrase.m_toke++;
                int channel = c_Phrase.m_line[c_Phrase.m_toke];
                // Both characters are consumed even when the letter matches no channel. In that
                // case the whole-colour expression below is returned.
                c_Phrase.m_toke++;
                if (channel == 114) {
                    return c_EX_ColourTweakR.m__Inst_Allocate().p_Init11(colourValue);
                }
                if (channel == 103) {
                    return c_EX_ColourTweakG.m__Inst_Allocate().p_Init11(colourValue);
                }
                if (channel == 98) {
                    return c_EX_ColourTweakB.m__Inst_Allocate().p_Init11(colourValue);
                } else if (channel == 97) {
                    return c_EX_ColourTweakA.m__Inst_Allocate().p_Init11(colourValue);
                }
            }
            return c_EX_TempColourTweak.m__Inst_Allocate().p_Init11(colourValue);
        }
        c_TweakValueString stringValue = bb_std_lang.as(c_TweakValueString.class, tweakValue);
        if (stringValue != null) {
            return c_EX_TempStringTweak.m__Inst_Allocate().p_Init12(stringValue);
        }
        TweakValueFloatRange rangeValue = bb_std_lang.as(TweakValueFloatRange.class, tweakValue);
        if (rangeValue != null) {
            return c_EX_FloatTweakRange.m__Inst_Allocate().p_Init13(rangeValue);
        }
        // Reached when the value matches none of the five types. The cursor has still moved past
        // the ')'.
        return null;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_EX_Tweak().m_EX_Tweak_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final String p_token() {
        return m_TOKEN;
    }
}

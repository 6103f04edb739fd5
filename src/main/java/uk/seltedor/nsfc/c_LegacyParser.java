/*
 * Reads the current line's parameters from c_ParseBuffer and records optional tags in static
 * fields that callers read after the call. Each bit of t_extras turns on the search for one tag.
 * Most results are reset on every call, so they describe only the last line parsed. Too few
 * parameters reports a parse error and throws. A successful call ends by moving the buffer to the
 * next line.
 */
package uk.seltedor.nsfc;

// Parsing of parameters for older commands
class c_LegacyParser {

    static String m_got_ref;
    static public String[] m_ParseParamsFromBuffer(int t_mandatoryMinimum, int t_extras, String t_sep) {
        int t_pos = 0;
        int t_work = 0;
        // Returns the parameters of the current line.
        // Depending on the bits of t_extras it also looks for $HIDE, ref:, FORCE, SOFT,
        // SIMPLE or NOTRIM, Scale: and Low:, and Volpack:, Pack: and Volatile: tags.
        c_ParseBuffer.m_ExpandLine2(true);
        String[] m_got_params = bb_stringutils.g_ParseParamsFromBuffer(t_sep);
        // A minimum of 1 also fails when the first parameter is an empty string.
        if (bb_std_lang.length(m_got_params) < t_mandatoryMinimum || (t_mandatoryMinimum == 1 && m_got_params[0].length() == 0)) {
            c_Language.m_ParseError("Too few parameters! Command needs at least " + String.valueOf(t_mandatoryMinimum), false);
            throw new ThrowableObject();
        }
        m_got_hide = false;
        if ((t_extras & 1) != 0) {
            t_work = c_ParseBuffer.m_FindUnparsed("$HIDE");
            m_got_hide = (t_work >= 0);
            if (m_got_hide) {
                // m_parse is moved just past the tag; 5 is the length of "$HIDE", as 4, 5 and 6
                // are for the other tags below.
                c_ParseBuffer.m_parse = t_work + 5;
            }
        }
        if ((t_extras & 2) != 0) {
            t_work = c_ParseBuffer.m_FindUnparsed("ref:");
            if (t_work >= 0) {
                // The ref runs from just after "ref:" to m_endparse, and a Doodad_Ref holding it
                // is appended to the current gel for doodads.
                m_got_ref = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, t_work + 4, c_ParseBuffer.m_endparse);
                c_Doodad_Ref t_dd = c_Doodad_Ref.m__Inst_Allocate();
                t_dd.m_ref = m_got_ref;
                c_SceneFactory.m_gelForDoodads.p_AppendDoodad(t_dd);
            } else {
                m_got_ref = bb_empty.g_emptyString;
            }
        }
        m_got_force = false;
        if ((t_extras & 128) != 0) {
            t_work = c_ParseBuffer.m_FindUnparsed("FORCE");
            if (t_work >= 0) {
                m_got_force = true;
                c_ParseBuffer.m_parse = t_work + 5;
            }
        }
        m_got_soft = false;
        if ((t_extras & 64) != 0) {
            t_work = c_ParseBuffer.m_FindUnparsed("SOFT");
            if (t_work >= 0) {
                m_got_soft = true;
                c_ParseBuffer.m_parse = t_work + 4;
            }
        }
        // m_got_simple is 0 for neither tag, 1 for SIMPLE and 2 for NOTRIM. NOTRIM is looked for
        // only when SIMPLE is absent.
        m_got_simple = 0;
        if ((t_extras & 32) != 0) {
            t_work = c_ParseBuffer.m_FindUnparsed("SIMPLE");
            if (t_work >= 0) {
                m_got_simple = 1;
                c_ParseBuffer.m_parse = t_work + 6;
            } else {
                t_work = c_ParseBuffer.m_FindUnparsed("NOTRIM");
                if (t_work >= 0) {
                    m_got_simple = 2;
                    c_ParseBuffer.m_parse = t_work + 6;
                }
            }
        }
        // Defaults are a scale of 1 and a low scale of 0.5. With Scale:3 and no Low:, the low
        // scale becomes 1.5, and a Low: tag overrides it.
        m_got_scale = 1.0f;
        m_got_lowscale = 0.5f;
        if ((t_extras & 4) != 0) {
            t_pos = c_ParseBuffer.m_parse;
            t_work = c_ParseBuffer.m_FindUnparsed("Scale:");
            if (t_work >= 0) {
                m_got_scale = c_MathUtils.m_ParseFloat2(c_ParseBuffer.m_activeBuff, t_work + 6, c_ParseBuffer.m_endparse);
                t_pos = c_MathUtils.m_closingBracket;
                m_got_lowscale = m_got_scale * 0.5f;
            }
            // Low: is searched from the Scale value's closing bracket, or from the earlier parse
            // position when there is no Scale:.
            c_ParseBuffer.m_parse = t_pos;
            t_work = c_ParseBuffer.m_FindUnparsed("Low:");
            if (t_work >= 0) {
                m_got_lowscale = c_MathUtils.m_ParseFloat2(c_ParseBuffer.m_activeBuff, t_work + 4, c_ParseBuffer.m_endparse);
            }
        }
        // The pack defaults to the current parse category's pack name, or to empty when there is
        // no category.
        m_got_pack = (c_ParseCategory.m_currentcat != null ? c_ParseCategory.m_currentcat.m_packName : bb_empty.g_emptyString);
        m_got_packcol = bb_empty.g_emptyString;
        m_got_vol = bb_empty.g_emptyString;
        t_work = t_extras & 8;
        // Volpack: needs both bits 8 and 16. Its text splits at the first colon, so "a:b" gives
        // volatile a and pack b. Text with no colon, or with a colon at the start, becomes the
        // volatile value whole and also stays as the pack.
        if (t_work != 0 && (t_extras & 16) != 0) {
            t_pos = c_ParseBuffer.m_FindUnparsed("Volpack:");
            if (t_pos >= 0) {
                m_got_pack = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, t_pos + 8, c_ParseBuffer.m_endparse);
                int t_colon = m_got_pack.indexOf(":", 0);
                if (t_colon > 0) {
                    m_got_vol = bb_std_lang.slice(m_got_pack, 0, t_colon);
                    m_got_pack = bb_std_lang.slice(m_got_pack, t_colon + 1);
                } else {
                    m_got_vol = m_got_pack;
                }
            }
        }
        // With bit 8, a Pack: value replaces the pack; PackCol: is looked for only when Pack: is
        // absent.
        if (t_work != 0) {
            t_pos = c_ParseBuffer.m_FindUnparsed("Pack:");
            if (t_pos >= 0) {
                m_got_pack = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, t_pos + 5, c_ParseBuffer.m_endparse);
            } else {
                t_pos = c_ParseBuffer.m_FindUnparsed("PackCol:");
                if (t_pos >= 0) {
                    m_got_packcol = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, t_pos + 8, c_ParseBuffer.m_endparse);
                }
            }
        }
        // With bit 16, a Volatile: value replaces any volatile value taken from Volpack:.
        if ((t_extras & 16) != 0) {
            t_pos = c_ParseBuffer.m_FindUnparsed("Volatile:");
            if (t_pos >= 0) {
                m_got_vol = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, t_pos + 9, c_ParseBuffer.m_endparse);
            }
        }
        c_ParseBuffer.m_NextLine();
        return m_got_params;
    }

    /**
     * These hold the results of the last call to m_ParseParamsFromBuffer.
     */
    static boolean m_got_force;
    static boolean m_got_hide;
    static boolean m_got_soft;
    static int m_got_simple;
    static float m_got_lowscale;
    static float m_got_scale;
    static String m_got_pack;
    static String m_got_packcol;
    static String m_got_vol;
}

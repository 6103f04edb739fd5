/*
 * Represents a literal parsed from c_Phrase.m_line as a half-open character range [m_s, m_e)
 * instead of a copied string. Every conversion therefore reads the line directly, and its result
 * holds only while the line keeps the same text. p_Make reads a double-quoted literal and
 * m_MakeNoQuotes an unquoted one, and both move c_Phrase.m_toke past what they consumed. The
 * number conversion is cached on first use. p_Retain turns the range into a lasting c_EX_Float or
 * c_EX_String when the value must outlive the line.
 */
package uk.seltedor.nsfc;

class c_EX_TempExp extends c_Expression {
    int m_s;
    int m_e;
    /**
     * Marks m_fval as cached. It must be reset to false whenever the range changes, as both makers
     * do.
     */
    boolean m_fvalValid;
    /**
     * Set true only by m_MakeNoQuotes, for a token that began with digits or '.'. It makes
     * p_Compare6 and p_Retain treat the text as a number.
     */
    boolean m_likelyFloat;
    float m_fval;
    public c_EX_TempExp() {
        super();
        this.m_s = 0;
        this.m_e = 0;
        this.m_fvalValid = false;
        this.m_likelyFloat = false;
        this.m_fval = 0.0f;
    }
    public final c_EX_TempExp m_EX_TempExp_new() {
        super.m_Expression_new();
        return this;
    }
    static c_EX_TempExp m__inst_pool;
    static c_EX_TempExp m_inst;
    /**
     * Pooled objects come back with their old field values, which is why both makers overwrite the
     * range and flag fields.
     */
    public static c_EX_TempExp m__Inst_Allocate() {
        c_EX_TempExp f_obj;
        if (c_EX_TempExp.m__inst_pool.p_Alone()) {
            f_obj = ((c_EX_TempExp)(c_EX_TempExp.m__inst_pool.p__Inst_Fact()));
        } else {
            c_EX_TempExp.m__inst_pool.m_nxt.m__flags = 0;
            f_obj = ((c_EX_TempExp)(c_EX_TempExp.m__inst_pool.m_nxt.p_Remove3()));
        }
        return f_obj;
    }
    public static c_EX_TempExp m__Inst_CreatePool() {
        return new c_EX_TempExp().m_EX_TempExp_new();
    }
    @Override public c_Instantiatable p__Inst_Fact() {
        return new c_EX_TempExp().m_EX_TempExp_new();
    }
    @Override public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    @Override public boolean p_IsConst() {
        return true;
    }
    /**
     * Read only by m_MakeNoQuotes, which steps through it two characters at a time, so its length
     * must be even.
     */
    static String m_stringTerminators;
    /**
     * Shared buffer that p_AsColour returns. Each call overwrites it, so a caller must copy the
     * colour to keep it.
     */
    static c_GColour m_workCol;
    @Override public float p_AsFloat() {
        // The cache is filled once. For example "3.5" stores 3.5, and later calls return the
        // stored value without reparsing.
        if (!this.m_fvalValid) {
            this.m_fvalValid = true;
            this.m_fval = 0.0f;
            if (this.m_e > this.m_s) {
                int t_c = c_Phrase.m_line[this.m_s];
                // Only ranges starting with '-', '.' or a digit are parsed. Any other range caches 0.
                if (t_c == 45 || t_c == 46 || t_c >= 48 && t_c <= 57) {
                    this.m_fval = bb_math3.g_FloatInCharArray(c_Phrase.m_line, this.m_s, this.m_e);
                }
            }
        }
        return this.m_fval;
    }
    @Override public boolean p_AsBool() {
        // True when the text starts with 'T' or 't', or starts with '-' or a digit and parses to a
        // non-zero value ("0" is false, "-2" is true). Under string-as-bool convention 1, it is
        // also true for text starting with anything other than the parameter marker. An empty
        // range is false, and a leading '.' counts as non-numeric here, unlike in p_AsFloat.
        if (this.m_e > this.m_s) {
            int t_first = c_Phrase.m_line[this.m_s];
            if (t_first == 84 || t_first == 116) {
                return true;
            }
            if (t_first == 45 || t_first >= 48 && t_first <= 57) {
                if (c_MathUtils.m_ParseFloat2(c_Phrase.m_line, this.m_s, this.m_e) != 0.0f) {
                    return true;
                }
            } else if (c_Phrase.m_stringAsBoolConvention == 1 && t_first != c_ParseBuffer.m_parameterMarkerChar) {
                return true;
            }
        }
        return false;
    }
    @Override public c_GColour p_AsColour() {
        // A non-empty range is parsed from the line. An empty range sets the fixed values 255,
        // 255, 255, 1 with the remaining components zero.
        if (this.m_e > this.m_s) {
            c_EX_TempExp.m_workCol.setFromChars(c_Phrase.m_line, this.m_s, this.m_e);
        } else {
            c_EX_TempExp.m_workCol.set(255.0f, 255.0f, 255.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        return c_EX_TempExp.m_workCol;
    }
    @Override public c_GColour p_AsColour2(int t_index) {
        // Only index 0 maps to this literal; any other index gives c_GColour.white.
        if (t_index == 0) {
            return this.p_AsColour();
        }
        return c_GColour.white;
    }
    @Override public final c_GImage p_AsImage() {
        return AtlasManager.getAtlasedImage2(c_Phrase.m_line, this.m_s, this.m_e);
    }
    @Override public String p_AsString() {
        return bb_std_lang.fromCharsRange(c_Phrase.m_line, this.m_s, this.m_e);
    }
    @Override public float p_Compare6(c_Expression t_with) {
        // Once the value is cached or the token looked numeric, the comparison is numeric, so "10"
        // against "9" gives 1 rather than the text order.
        if (this.m_fvalValid || this.m_likelyFloat) {
            return this.p_AsFloat() - t_with.p_AsFloat();
        }
        // Against another range, characters are compared pairwise over the shared line, and a
        // shared prefix falls back to the length difference. "abc" against "abd" gives -1, and
        // "ab" against "abc" gives -1.
        c_EX_TempExp t_t2 = bb_std_lang.as(c_EX_TempExp.class, t_with);
        int t_i = this.m_s;
        if (t_t2 != null) {
            int t_i2 = t_t2.m_s;
            while (t_i < this.m_e && t_i2 < t_t2.m_e) {
                int t_diff = c_Phrase.m_line[t_i] - c_Phrase.m_line[t_i2];
                if (t_diff != 0) {
                    return (float)t_diff;
                }
                t_i += 1;
                t_i2 += 1;
            }
            int t_len = this.m_e - this.m_s;
            int t_len2 = t_t2.m_e - t_t2.m_s;
            return (float)(t_len - t_len2);
        }
        // For any other expression, the text is compared with its p_AsString result, reading this
        // side from c_ParseBuffer.m_activeBuff rather than c_Phrase.m_line.
        String t_t = t_with.p_AsString();
        int t_i2 = 0;
        int t_len2 = t_t.length();
        while (t_i < this.m_e && t_i2 < t_len2) {
            int t_diff = c_ParseBuffer.m_activeBuff[t_i] - (int)t_t.charAt(t_i2);
            if (t_diff != 0) {
                return (float)t_diff;
            }
            t_i += 1;
            t_i2 += 1;
        }
        int t_len = this.m_e - this.m_s;
        return (float)(t_len - t_len2);
    }
    /**
     * Uses the same ordering as the string branch of p_Compare6 but returns an int, where 0 means
     * equal.
     */
    public int p_CompareString(String t_w) {
        int t_i = this.m_s;
        int t_i2 = 0;
        int t_len2 = t_w.length();
        while (t_i < this.m_e && t_i2 < t_len2) {
            int t_diff = c_ParseBuffer.m_activeBuff[t_i] - (int)t_w.charAt(t_i2);
            if (t_diff != 0) {
                return t_diff;
            }
            t_i += 1;
            t_i2 += 1;
        }
        int t_len = this.m_e - this.m_s;
        return t_len - t_len2;
    }
    @Override public final boolean p_Complete() {
        return true;
    }
    /**
     * Returns 1 if the character occurs inside the range of c_ParseBuffer.m_activeBuff, otherwise
     * 0.
     */
    public int p_ContainsChar(int t_c) {
        int t_i = this.m_s;
        while (t_i < this.m_e) {
            if (c_ParseBuffer.m_activeBuff[t_i] == t_c) {
                return 1;
            }
            t_i += 1;
        }
        return 0;
    }
    @Override public final c_Expression p_Evaluate2() {
        return this;
    }
    @Override public c_Expression p_Make() {
        // Skips the opening quote, so the range covers only the text between the quotes. For "hi"
        // starting at position 0, m_s is 1, m_e is 3 and m_toke ends at 4, just past the closing
        // quote.
        c_Phrase.m_toke += 1;
        int t_start = c_Phrase.m_toke;
        int t_lenArray = c_Phrase.m_length;
        int[] t_linep = c_Phrase.m_line;
        int f_i = t_start;
        while (f_i < t_lenArray) {
            if (t_linep[f_i] == 34) {
                c_Phrase.m_toke = f_i + 1;
                c_EX_TempExp t_ret = c_EX_TempExp.m__Inst_Allocate();
                t_ret.m_s = t_start;
                t_ret.m_e = f_i;
                t_ret.m_fvalValid = false;
                t_ret.m_likelyFloat = false;
                return t_ret;
            }
            f_i += 1;
        }
        // With no closing quote before c_Phrase.m_length, the error is reported and null returned,
        // leaving m_toke just after the opening quote.
        c_Language.m_ParseError("Missing end quotes!", false);
        return null;
    }
    @Override public c_Expression p_Retain() {
        this.p_Shelve();
        // The range is still read after p_Shelve. A numeric-looking token becomes a c_EX_Float,
        // and anything else a c_EX_String copied from the line.
        if (this.m_likelyFloat) {
            return new c_EX_Float().m_EX_Float_new2(bb_math3.g_FloatInCharArray(c_Phrase.m_line, this.m_s, this.m_e));
        }
        return new c_EX_String().m_EX_String_new(bb_std_lang.fromCharsRange(c_Phrase.m_line, this.m_s, this.m_e));
    }
    /**
     * Reads an unquoted token starting at m_toke, first as a number and otherwise as text up to
     * the first terminator pair or c_Phrase.m_length.
     */
    public static c_Expression m_MakeNoQuotes() {
        int t_start = c_Phrase.m_toke;
        int t_lenArray = c_Phrase.m_length;
        int[] t_linep = c_Phrase.m_line;
        String t_tt = c_EX_TempExp.m_stringTerminators;
        int t_ttlen = t_tt.length();
        c_EX_TempExp t_ret = c_EX_TempExp.m__Inst_Allocate();
        t_ret.m_fvalValid = false;
        int f_i = t_start;
        int f_c = t_linep[t_start];
        boolean t_likelyFloat = false;
        // Consumes digits and '.' first; taking any of them sets t_likelyFloat.
        while (f_i < t_lenArray && (f_c >= 48 && f_c <= 57 || f_c == 46)) {
            f_i += 1;
            f_c = t_linep[f_i];
            t_likelyFloat = true;
        }
        // The number ends here only if the next character is not a letter or '_'. "12.5+x" gives
        // the range "12.5" with m_toke on '+', while "12px" goes on scanning as text.
        if (t_likelyFloat && (f_c < 65 || f_c > 90) && (f_c < 97 || f_c > 122) && f_c != 95) {
            t_ret.m_s = t_start;
            t_ret.m_e = f_i;
            t_ret.m_likelyFloat = true;
            c_Phrase.m_toke = f_i;
            return t_ret;
        }
        // The scan resumes at the character that stopped the digit run. t_likelyFloat is cleared
        // after the first step, so only a terminator met right there keeps it set.
        while (f_i < t_lenArray) {
            int f_cNext = t_linep[f_i + 1];
            int f_ll = 0;
            // terminators come in pairs: a char and the char that must follow it (a space accepts any follower)
            while (f_ll < t_ttlen) {
                int f_ft = (int)t_tt.charAt(f_ll);
                int f_td = (int)t_tt.charAt(f_ll + 1);
                if (f_ft != f_c || f_td != 32 && f_td != f_cNext) {
                    f_ll += 2;
                } else {
                    t_ret.m_s = t_start;
                    t_ret.m_e = f_i;
                    t_ret.m_likelyFloat = t_likelyFloat;
                    c_Phrase.m_toke = f_i;
                    return t_ret;
                }
            }
            f_i += 1;
            f_c = t_linep[f_i];
            t_likelyFloat = false;
        }
        // Without a terminator, the token runs to c_Phrase.m_length.
        c_Phrase.m_toke = f_i;
        t_ret.m_s = t_start;
        t_ret.m_e = f_i;
        t_ret.m_likelyFloat = t_likelyFloat;
        return t_ret;
    }
}

/*
 * Parses a colour literal straight from the shared phrase line into a pooled temporary expression,
 * and turns it into a lasting c_EX_Colour when the value must be kept. p_Make fills the colour in
 * place and moves c_Phrase.m_toke past the literal. p_Retain copies the colour out and then
 * shelves this object.
 */
package uk.seltedor.nsfc;

class c_EX_TempColour extends c_Expression {
    c_GColour m_col;
    public c_EX_TempColour() {
        super();
        // Each instance owns one colour object, which p_Make overwrites in place instead of
        // allocating a new one.
        this.m_col = new c_GColour().initEmpty();
    }
    public final c_EX_TempColour m_EX_TempColour_new2() {
        super.m_Expression_new();
        return this;
    }
    public final c_EX_TempColour m_EX_TempColour_new(c_GColour t_c) {
        super.m_Expression_new();
        // Copies the given colour instead of keeping a reference to it.
        this.m_col = new c_GColour().initFromColour(t_c);
        return this;
    }
    static c_EX_TempColour m__inst_pool;
    static c_EX_TempColour m_inst;
    public static c_EX_TempColour m__Inst_Allocate() {
        c_EX_TempColour f_obj;
        if (c_EX_TempColour.m__inst_pool.p_Alone()) {
            f_obj = ((c_EX_TempColour)(c_EX_TempColour.m__inst_pool.p__Inst_Fact()));
        } else {
            c_EX_TempColour.m__inst_pool.m_nxt.m__flags = 0;
            f_obj = ((c_EX_TempColour)(c_EX_TempColour.m__inst_pool.m_nxt.p_Remove3()));
        }
        return f_obj;
    }
    public static c_EX_TempColour m__Inst_CreatePool() {
        return new c_EX_TempColour().m_EX_TempColour_new2();
    }
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_TempColour().m_EX_TempColour_new2();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    @Override public final boolean p_IsConst() {
        return true;
    }
    /**
     * Returns the owned colour itself, so a caller that changes it changes this expression.
     */
    @Override public final c_GColour p_AsColour() {
        return this.m_col;
    }
    @Override public final String p_AsString() {
        return this.m_col.p_ToString2();
    }
    @Override public final c_Expression p_Evaluate2() {
        return this;
    }
    static int m_tokenLength;
    static String m_TOKEN;
    @Override public final String p_token() {
        return m_TOKEN;
    }
    @Override public final c_Expression p_Make() {
        // Allocation comes before the token advance. The literal starts right after the token, and
        // scanning stops at the first character c_GColour.validChar rejects, or at the end of the
        // line.
        c_EX_TempColour t_ret = c_EX_TempColour.m__Inst_Allocate();
        c_Phrase.m_toke += m_tokenLength;
        int f_end = c_Phrase.m_toke;
        // consume every character that can belong to a colour literal
        while (f_end < bb_std_lang.length(c_Phrase.m_line) && c_GColour.validChar(c_Phrase.m_line[f_end]) != 0) {
            f_end += 1;
        }
        t_ret.m_col.setFromChars(c_Phrase.m_line, c_Phrase.m_toke, f_end);
        // The parse position ends on the first non-colour character, which the caller reads next.
        c_Phrase.m_toke = f_end;
        return t_ret;
    }
    @Override public final c_Expression p_Retain() {
        // The colour is copied before p_Shelve, so the returned c_EX_Colour does not share this
        // object's colour.
        c_EX_Colour t_c = new c_EX_Colour().m_EX_Colour_new2();
        t_c.m_col = new c_GColour().initFromColour(this.m_col);
        this.p_Shelve();
        return t_c;
    }
}

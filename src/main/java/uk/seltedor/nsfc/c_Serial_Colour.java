/*
 * Holds one colour as a constant serialisable value. Reads hand out the stored object itself, or
 * its text. Comparison is the colour distance to another expression's colour, and evaluation wraps
 * the colour in a c_EX_Colour. Setters copy into the existing object, so any reference obtained
 * from p_AsColour sees later changes. p_Parse takes an instance from the pool, fills its ref and
 * colour from the phrase buffer, and attaches it through the data policy.
 */
package uk.seltedor.nsfc;

class c_Serial_Colour extends c_Serialisable {
    c_GColour m_value;
    static c_Serial_Colour m__inst_pool;

    public c_Serial_Colour() {
        // Gives every instance a non-null colour, which the in-place setters rely on.
        this.m_value = new c_GColour().initEmpty();
    }

    /**
     * Takes the next pooled instance when the pool list has one, clearing its flags, else builds a
     * new one; m__inst_pool must be set first.
     */
    public static c_Serial_Colour m__Inst_Allocate() {
        c_Serial_Colour t_p = m__inst_pool;
        if (!t_p.p_Alone()) {
            t_p.m_nxt.m__flags = 0;
            return (c_Serial_Colour) t_p.m_nxt.p_Remove3();
        }
        return (c_Serial_Colour) t_p.p__Inst_Fact();
    }

    public static c_Serial_Colour m__Inst_CreatePool() {
        return new c_Serial_Colour().m_Serial_Colour_new();
    }

    public final c_Serial_Colour m_Serial_Colour_new() {
        super.m_Serialisable_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour() {
        // Returns the live stored object, not a copy.
        return this.m_value;
    }

    @Override
    public final String p_AsString() {
        return this.m_value.p_ToString2();
    }

    /**
     * The result is 0 only for an identical colour; larger values mean further apart.
     */
    @Override
    public final float p_Compare6(c_Expression t_with) {
        return t_with.p_AsColour().distance(this.m_value);
    }

    @Override
    public final c_Expression p_Evaluate2() {
        return new c_EX_Colour().m_EX_Colour_new(this.m_value);
    }

    @Override
    public final boolean p_IsConst() {
        return true;
    }

    @Override
    public final int p_Parse(String t_word) {
        // Parsing uses the pool, unlike the array classes, which call the factory.
        c_Serial_Colour t_sa = m__Inst_Allocate();
        c_Serialisable.m_parsing = t_sa;
        t_sa.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        t_sa.m_ref = t_params.p_PopString(bb_empty.g_emptyString);
        // A null default shows whether a colour was present; an absent one is replaced by an empty
        // colour, so m_value is never left null.
        t_sa.m_value = t_params.p_PopColour(null);
        if (t_sa.m_value == null) {
            t_sa.m_value = new c_GColour().initEmpty();
        }
        t_sa.p_ParseTags();
        c_Serialisable.m_parselast = c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent, t_sa);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_params.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Set10(c_GColour t_c) {
        // Copies into m_value rather than replacing the reference.
        this.m_value.p_Clone4(t_c);
        return 0;
    }

    @Override
    public final int p_Set11(String t_s) {
        // Parses the whole string t_s into the existing colour.
        this.m_value.p_SetFromString(t_s, 0, -1);
        return 0;
    }

    @Override
    public final int p_Set8(c_Expression t_from) {
        this.m_value.p_Clone4(t_from.p_AsColour());
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_Serial_Colour().m_Serial_Colour_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}

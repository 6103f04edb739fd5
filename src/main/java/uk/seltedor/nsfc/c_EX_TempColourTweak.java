/*
 * Wraps a shared c_TweakValueColour as a pooled temporary expression during parsing. Reads return
 * the tweak's live colour, and p_Set8 copies a new colour into it in place. Callers pair
 * m__Inst_Allocate with p_Init11 to attach the tweak, and p_Retain swaps the temporary for a
 * lasting c_EX_ColourTweak over the same tweak value.
 */
package uk.seltedor.nsfc;

class c_EX_TempColourTweak extends c_EX_TempTweak {
    c_TweakValueColour m_tvc;
    public c_EX_TempColourTweak() {
        super();
        this.m_tvc = null;
    }
    public final c_EX_TempColourTweak m_EX_TempColourTweak_new2() {
        super.m_EX_TempTweak_new();
        return this;
    }
    public final c_EX_TempColourTweak m_EX_TempColourTweak_new(c_TweakValueColour t_t) {
        super.m_EX_TempTweak_new();
        this.m_tvc = t_t;
        return this;
    }
    static c_EX_TempColourTweak m__inst_pool;
    /**
     * A fresh instance is made when the pool is alone; otherwise the node after the pool head has
     * its flags cleared and is removed. m_tvc is not reset here.
     */
    public static c_EX_TempColourTweak m__Inst_Allocate() {
        c_EX_TempColourTweak f_obj;
        if (c_EX_TempColourTweak.m__inst_pool.p_Alone()) {
            f_obj = ((c_EX_TempColourTweak)(c_EX_TempColourTweak.m__inst_pool.p__Inst_Fact()));
        } else {
            c_EX_TempColourTweak.m__inst_pool.m_nxt.m__flags = 0;
            f_obj = ((c_EX_TempColourTweak)(c_EX_TempColourTweak.m__inst_pool.m_nxt.p_Remove3()));
        }
        return f_obj;
    }
    public static c_EX_TempColourTweak m__Inst_CreatePool() {
        return new c_EX_TempColourTweak().m_EX_TempColourTweak_new2();
    }
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_TempColourTweak().m_EX_TempColourTweak_new2();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    /**
     * Returns the tweak's own colour object, so changes made through it change the tweak.
     */
    @Override public final c_GColour p_AsColour() {
        return this.m_tvc.m_col;
    }
    @Override public final String p_AsString() {
        return this.m_tvc.m_col.p_ToString2();
    }
    /**
     * Evaluation yields a c_EX_Colour built from the current colour rather than this temporary.
     */
    @Override public final c_Expression p_Evaluate2() {
        return new c_EX_Colour().m_EX_Colour_new(this.m_tvc.m_col);
    }
    /**
     * Returns this so it can be chained after m__Inst_Allocate. A pooled instance can still hold
     * an earlier tweak until this is called.
     */
    public final c_EX_TempColourTweak p_Init11(c_TweakValueColour t_t) {
        this.m_tvc = t_t;
        return this;
    }
    @Override public final c_TweakValue p_AsTweak() {
        return this.m_tvc;
    }
    @Override public final int p_Set8(c_Expression t_from) {
        // Copies into the existing colour object instead of replacing it, so every holder of this
        // tweak sees the change.
        this.m_tvc.m_col.p_Clone4(t_from.p_AsColour());
        return 0;
    }
    @Override public final c_Expression p_Retain() {
        // Shelves first, then wraps the same m_tvc, so the retained expression and any other
        // holders keep sharing one tweak value.
        this.p_Shelve();
        return new c_EX_ColourTweak().m_EX_ColourTweak_new(this.m_tvc);
    }
}

/*
 * Parses and represents a named container of serialised contents. p_Parse takes a pooled instance,
 * reads a ref and an optional index, and parses tags. If the tag text names a container in the
 * generated registry, it swaps in a new instance of that type. The result is attached under the
 * parse parent, placed at the index when the parent is an indexed container, then published.
 * p_GetContent2 looks up a child by ref and prints a message when it is not found.
 */
package uk.seltedor.nsfc;

class c_Serial_Container extends c_Serialisable {
    static c_Serial_Container m__inst_pool;

    /**
     * Reuses a pooled instance when available, clearing its flags; otherwise it calls the factory.
     * m__inst_pool must be set first.
     */
    public static c_Serial_Container m__Inst_Allocate() {
        c_Serial_Container t_p = m__inst_pool;
        if (!t_p.p_Alone()) {
            t_p.m_nxt.m__flags = 0;
            return (c_Serial_Container) t_p.m_nxt.p_Remove3();
        }
        return (c_Serial_Container) t_p.p__Inst_Fact();
    }

    public static c_Serial_Container m__Inst_CreatePool() {
        return new c_Serial_Container().m_Serial_Container_new();
    }

    public final c_Serial_Container m_Serial_Container_new() {
        super.m_Serialisable_new();
        return this;
    }

    @Override
    public final boolean p_AsBool() {
        return true;
    }

    @Override
    public c_Serialisable p_GetContent(int t_i) {
        return null;
    }

    @Override
    public c_Serialisable p_GetContent2(String t_r1) {
        c_Serialisable t_c = contentsGet(t_r1);
        if (t_c != null) {
            return t_c;
        }
        // On a miss it prints the container ref and the key joined by a dot, and returns null, so
        // callers must check the result.
        bb_std_lang.print("Unable to find serialised contents: " + this.m_ref + "." + t_r1);
        return null;
    }

    @Override
    public int p_Parse(String t_word) {
        c_Serialisable.m_parsing = m__Inst_Allocate();
        c_Serialisable.m_parsing.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        c_Serialisable.m_parsing.m_ref = t_params.p_PopString(bb_empty.g_emptyString);
        // An index of -1 means none was given; only values of 0 or more lead to indexed placement
        // below.
        int t_index2 = t_params.p_PopInt(-1);
        c_EX_TempExp t_tex = c_Serialisable.m_parsing.p_ParseTags();
        // Tag text counts only when its end lies past its start; empty tags keep the plain
        // container.
        if (t_tex.m_e > t_tex.m_s) {
            c_Serial_Container t_cont = bb_std_lang.as(c_Serial_Container.class, bb_serial_container.g_generatedSerialContainerRegistry.p_Get(t_tex.p_AsString()));
            if (t_cont != null) {
                // The registry entry acts as a prototype: its factory makes the new object, which
                // takes the priority and ref already read and replaces m_parsing.
                c_Serial_Container t_generated = bb_std_lang.as(c_Serial_Container.class, t_cont.p__Inst_Fact());
                t_generated.p_SetPriority(c_Serialisable.m_parsing.p_Priority());
                t_generated.m_ref = c_Serialisable.m_parsing.m_ref;
                c_Serialisable.m_parsing = t_generated;
            }
        }
        // Attaching happens whether or not a generated type was swapped in; its result is what
        // gets indexed and published.
        c_Serialisable.m_parselast = c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent, c_Serialisable.m_parsing);
        if (t_index2 >= 0) {
            // The parent is placed by index only when it is an indexed container; otherwise the
            // index is ignored.
            c_Serial_IndexedContainer t_aic = bb_std_lang.as(c_Serial_IndexedContainer.class, c_Serialisable.m_parseparent);
            if (t_aic != null) {
                t_aic.p_Set17(c_Serialisable.m_parselast, t_index2);
            }
        }
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_params.p_Shelve();
        return 0;
    }

    @Override
    public int p_Set17(c_Expression t_from, int t_index) {
        return 0;
    }

    @Override
    public int p_Set8(c_Expression t_from) {
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_Serial_Container().m_Serial_Container_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}

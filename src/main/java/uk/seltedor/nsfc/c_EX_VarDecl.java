/*
 * The m_typeParsing bits choose the path. Bit 16 declares an inherited reference and yields null.
 * Bit 32 returns a reference that carries only the name. Bits 2, 4, 8 and 64 create a typed
 * variable in QgrCurrent.ref.m_variables. Before any lookup, the last node of m_currentVars is
 * given the current map, so the current scope is always searched first.
 */
package uk.seltedor.nsfc;

/**
 * Handles variable identifiers.  While a type is being parsed the
 * variable is declared in the current variable map; otherwise it is
 * looked up through the variable maps on the stack, then among the
 * scratch variables.  Returns null if none is found.
 */
class c_EX_VarDecl extends c_EX_NonInstantiated {
    static c_EX_VarDecl m__inst_pool;
    /**
     * A stack of variable maps, searched from its last node backwards.
     */
    static c_List9 m_currentVars;
    /**
     * Bit flags read by p_Make: 16 inherited declaration, 32 dynamic reference, 2 float, 64 int, 4
     * colour, 8 string.
     */
    static int m_typeParsing;
    static c_EX_VarDecl m_inst;
    /**
     * Counts the variable maps created on demand in p_Make.
     */
    static int m_varmapcount;

    public static c_EX_VarDecl m__Inst_CreatePool() {
        return new c_EX_VarDecl().m_EX_VarDecl_new();
    }

    public final c_EX_VarDecl m_EX_VarDecl_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final c_Expression p_Make() {
        int start = c_Phrase.m_toke;
        // The character at the start position is not part of the name, because scanning begins one
        // past it.
        int last = c_Phrase.m_toke;
        // Scan the identifier: [0-9A-Za-z_]
        while (true) {
            // Each pass tries the next character. A digit, letter or underscore extends the name.
            // Anything else, or the end of the line, stops the scan with m_toke on that position.
            c_Phrase.m_toke = last + 1;
            if (c_Phrase.m_toke >= bb_std_lang.length(c_Phrase.m_line)) {
                break;
            }
            int i = c_Phrase.m_line[c_Phrase.m_toke];
            if ((i < 48 || i > 57) && (i < 65 || i > 90)) {
                if ((i >= 97 && i <= 122) || i == 95) {
                    last = c_Phrase.m_toke;
                } else {
                    break;
                }
            }
            last = c_Phrase.m_toke;
        }
        // m_toke is exclusive. For a start of 10 with identifier characters at 11 to 13, the name
        // covers 11..13 and m_toke ends at 14.
        String name = bb_std_lang.fromCharsRange(c_Phrase.m_line, start + 1, c_Phrase.m_toke);
        if ((m_typeParsing & 16) != 0) {
            // The map is created on first need and counted in m_varmapcount.
            if (QgrCurrent.ref.m_variables == null) {
                QgrCurrent.ref.m_variables = new c_StringMap5().m_StringMap_new();
                m_varmapcount++;
            }
            // Records the current map in the top stack node so that later lookups in this scope
            // see the declaration.
            m_currentVars.p_LastNode().p_SetValue10(QgrCurrent.ref.m_variables);
            c_EX_InheritVarRef inheritRef = c_EX_InheritVarRef.m__Inst_Allocate();
            inheritRef.m_label = name;
            QgrCurrent.ref.m_variables.p_Set5(name, inheritRef);
            // Declaration mode produces no expression for the parse.
            return null;
        }

        c_EX_VarRef varRef = c_EX_VarRef.m__Inst_Allocate();
        c_Expression result;
        c_Expression expression = null;
        if ((m_typeParsing & 32) != 0) {
            // The name is stored without any lookup, and no map is touched on this path.
            c_EX_DynamicVarRef dynamicRef = c_EX_DynamicVarRef.m__Inst_Allocate();
            dynamicRef.m_label = name;
            varRef.m_ref = dynamicRef;
            return varRef;
        } else if ((m_typeParsing & 78) != 0) {
            if (QgrCurrent.ref.m_variables == null) {
                QgrCurrent.ref.m_variables = new c_StringMap5().m_StringMap_new();
                m_varmapcount++;
            }
            // The checks run in the order 2, 64, 4, 8, and each one replaces expression when its
            // bit is set.
            if ((m_typeParsing & 2) != 0) {
                expression = c_EX_VarFloat.m__Inst_Allocate();
                // Pooled variables may be reused, so each one is given its starting value here.
                expression.p_Set18(0);
            }
            if ((m_typeParsing & 64) != 0) {
                expression = c_EX_VarInt.m__Inst_Allocate();
                expression.p_Set18(0);
            }
            if ((m_typeParsing & 4) != 0) {
                expression = c_EX_VarCol.m__Inst_Allocate();
                bb_std_lang.as(c_EX_VarCol.class, expression).m_value.set(255.0f, 255.0f, 255.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            }
            if ((m_typeParsing & 8) != 0) {
                expression = c_EX_VarString.m__Inst_Allocate();
                bb_std_lang.as(c_EX_VarString.class, expression).m_value = bb_empty.g_emptyString;
            }
            // p_Add records the new declaration. The reference already points at the new variable,
            // so the search loop below stops at once.
            QgrCurrent.ref.m_variables.p_Add(name, expression);
            varRef.m_ref = expression;
        }

        m_currentVars.p_LastNode().p_SetValue10(QgrCurrent.ref.m_variables);
        // Walks from the innermost map outward and stops at the first map holding the name. Nodes
        // with no map are skipped.
        for (c_Node19 node = m_currentVars.p_LastNode(); node != null && varRef.m_ref == null; node = node.p_PrevNode()) {
            c_StringMap5 variables = node.p_Value();
            if (variables != null) {
                varRef.m_ref = (c_Expression) variables.p_Get(name);
            }
        }
        if (varRef.m_ref == null) {
            // Scratch variables: gf?, gs?, gi?, gc? indexed by the third letter
            if (name.length() > 2 && name.charAt(0) == 'g') {
                // Only the third letter picks the slot: "gfc" gives index 2 in m_scratch_floats,
                // and so does "gfcx". An index outside the array, such as one from an uppercase
                // letter, matches nothing.
                int idx = name.charAt(2) - 'a';
                if (name.charAt(1) == 'f' && idx >= 0 && idx < c_ScratchVars.m_scratch_floats.length) {
                    varRef.m_ref = c_ScratchVars.m_scratch_floats[idx];
                } else if (name.charAt(1) == 's' && idx >= 0 && idx < c_ScratchVars.m_scratch_strings.length) {
                    varRef.m_ref = c_ScratchVars.m_scratch_strings[idx];
                } else if (name.charAt(1) == 'i' && idx >= 0 && idx < c_ScratchVars.m_scratch_ints.length) {
                    varRef.m_ref = c_ScratchVars.m_scratch_ints[idx];
                } else if (name.charAt(1) == 'c' && idx >= 0 && idx < c_ScratchVars.m_scratch_cols.length) {
                    varRef.m_ref = c_ScratchVars.m_scratch_cols[idx];
                }
            }
            if (varRef.m_ref == null) {
                // The unused reference goes back to its pool before null is returned.
                varRef.p_Shelve();
                result = null;
            } else {
                result = varRef;
            }
        } else {
            result = varRef;
        }
        return result;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_VarDecl().m_EX_VarDecl_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}

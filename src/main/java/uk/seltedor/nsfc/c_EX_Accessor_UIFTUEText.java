/*
 * Builds and evaluates a pooled expression node that yields first-use tutorial text. p_Make parses
 * a finder and a field name through the shared c_Phrase cursor, and p_ImprintInstance copies both
 * indices onto m_instance. p_GetInst returns c_UIFTUEText.m_inst only when finderIndex equals
 * INST. That result only gates output, because p_AsString fetches each text from static methods of
 * c_UIFTUEText, and numeric evaluation always gives 0.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_UIFTUEText extends ComboExpression {

    // field identifiers
    public static final int WELCOME = 0;
    public static final int WELCOME_ALT = 1;
    public static final int T_E = 2;
    public static final int T_E_ALT = 3;
    public static final int ASS = 4;

    /**
     * The only finder that finds an object; any other value makes p_GetInst return null and
     * p_ParamsAfter return 1.
     */
    public static final int INST = 1;

    /**
     * Indexed by finderIndex in p_Make, so it needs an entry for every finder in use.
     */
    static int[] m_tokenLengths;

    // fields
    int finderIndex = 0;
    int fieldIndex = 0;

    public final c_UIFTUEText p_Find_FTUEText()
    {
        return c_UIFTUEText.m_inst;
    }

    public final c_UIFTUEText p_GetInst()
    {
        if (finderIndex == INST) {
            return p_Find_FTUEText();
        }
        else {
            return null;
        }
    }

    @Override
    public final int p_ParamsAfter() {
        return finderIndex == INST ? 0 : 1;
    }

    @Override
    public final c_GColour p_AsColour() {
        c_UIFTUEText inst = p_GetInst();
        // White marks that the text source is present; null means it is not.
        return inst == null ? null : c_GColour.white;
    }

    @Override
    public final int p_Bake2(c_PooledNode2 first) {
        return 0;
    }

    @Override
    public final float p_AsFloat() {
        // The lookup result is discarded, and the value is 0 whatever the field.
        p_GetInst();
        return 0.0f;
    }

    @Override
    public final String p_AsString() {
        c_UIFTUEText inst = p_GetInst();
        // Without the text source the result is empty text, which differs from the single space
        // returned for an unknown field.
        if (inst == null) {
            return "";
        }
        else {
            // Each case returns straight away, so no break is needed; for example, fieldIndex 2
            // returns m_TrialExplained_().
            switch(fieldIndex) {
                case WELCOME:
                return c_UIFTUEText.m_Welcome_();
                case WELCOME_ALT:
                return c_UIFTUEText.m_WelcomeAlt_();
                case T_E:
                return c_UIFTUEText.m_TrialExplained_();
                case T_E_ALT:
                return c_UIFTUEText.m_TrialExplainedAlt_();
                case ASS:
                return c_UIFTUEText.m_AssIntroduction_();
            }
        }
        return " ";
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        // m_instance must be of this class for the cast; copying both indices makes it find and
        // read the same text.
        c_EX_Accessor_UIFTUEText inst = (c_EX_Accessor_UIFTUEText)m_instance;
        inst.finderIndex = finderIndex;
        inst.fieldIndex = fieldIndex;
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // Skip the finder token, read the field name after its brackets, then cut that text out
        c_Phrase.m_toke += m_tokenLengths[finderIndex] - 1;
        // The cursor has moved by the finder's token length minus one; the new pooled node takes
        // this node's finderIndex.
        c_EX_Accessor_UIFTUEText res = c_EX_Accessor_UIFTUEText.m__Inst_Allocate();
        res.finderIndex = finderIndex;

        // Saved so the cursor can return to the bracket group after the field suffix is cut out.
        int beforeBrackets = c_Phrase.m_toke;
        c_Phrase.m_SkipBrackets();
        int afterBrackets = c_Phrase.m_toke;

        // The ifs are independent, so the last matching name sets the index; with no match, the
        // node keeps its earlier fieldIndex.
        if (c_Phrase.m_Match(".Welcome_", true)) {
            res.fieldIndex = WELCOME;
        }
        if (c_Phrase.m_Match(".WelcomeAlt_", true)) {
            res.fieldIndex = WELCOME_ALT;
        }
        if (c_Phrase.m_Match(".TrialExplained_", true)) {
            res.fieldIndex = T_E;
        }
        if (c_Phrase.m_Match(".TrialExplainedAlt_", true)) {
            res.fieldIndex = T_E_ALT;
        }
        if (c_Phrase.m_Match(".AssIntroduction_", true)) {
            res.fieldIndex = ASS;
        }
        // Removes the text between the end of the brackets and the cursor, then rewinds to before
        // the brackets.
        c_Phrase.m_Snip(afterBrackets, c_Phrase.m_toke);
        c_Phrase.m_toke = beforeBrackets;
        return res;
    }

    /**
     * Leaves finderIndex at 0, so a node from the factory finds nothing until p_Make assigns a
     * finder.
     */
    public final c_EX_Accessor_UIFTUEText m_EX_Accessor_UIFTUEText_new2() {
        super.m_ComboExpression_new();
        return this;
    }

    /**
     * Records the finder that p_Make copies onto each node it builds.
     */
    public final c_EX_Accessor_UIFTUEText m_EX_Accessor_UIFTUEText_new(int finderIndex) {
        super.m_ComboExpression_new();
        this.finderIndex = finderIndex;
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Accessor_UIFTUEText().m_EX_Accessor_UIFTUEText_new2();
    }

    static c_EX_Accessor_UIFTUEText m__inst_pool;
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_EX_Accessor_UIFTUEText m__Inst_Allocate() {
        // Reuse a pooled instance if there is one, else make a new one
        c_Instantiatable instance;
        // The pool scheme matches the other accessors: a fresh node when none is spare, otherwise
        // the next one with its flags cleared, unlinked and cast.
        if (m__inst_pool.p_Alone()) {
            instance = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instance = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Accessor_UIFTUEText)instance;
    }

    //Used to initialise the class pool.
    public static c_EX_Accessor_UIFTUEText m__Inst_CreatePool() {
        return new c_EX_Accessor_UIFTUEText().m_EX_Accessor_UIFTUEText_new2();
    }
}

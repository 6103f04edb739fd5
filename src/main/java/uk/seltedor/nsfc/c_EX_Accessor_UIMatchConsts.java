/*
 * Builds and evaluates a pooled expression node that turns a named match sting or weather kind
 * into a number. p_Make reads a finder and a field name through the shared c_Phrase cursor, and
 * p_ImprintInstance copies both indices onto m_instance. p_GetInst returns UIMatchConsts.m_inst
 * only when finderIndex equals INST. The object is only tested, never read, so a missing instance
 * gives 0, a null colour and empty text.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_UIMatchConsts extends ComboExpression {

    // values
    public static final int STING_NONE = 0;
    public static final int STING_PENALTY = 1;
    public static final int STING_FREEKICK = 2;
    public static final int STING_CORNER = 3;
    public static final int STING_OFFSIDE = 4;
    public static final int STING_FOUL = 5;
    public static final int WEATHER_DRY = 6;
    public static final int WEATHER_RAIN = 7;

    /**
     * The only finder that finds an object; any other value gives null from p_GetInst and 1 from
     * p_ParamsAfter.
     */
    public static final int INST = 1;

    /**
     * Indexed by finderIndex in p_Make to skip the finder token, so it needs an entry for each
     * finder in use.
     */
    static int[] m_tokenLengths;

    // fields
    int finderIndex = 0;
    int fieldIndex = 0;

    public final UIMatchConsts p_Find_UIMatchConsts()
    {
        return UIMatchConsts.m_inst;
    }

    public final UIMatchConsts p_GetInst()
    {
        if (finderIndex == INST) {
            return p_Find_UIMatchConsts();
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
        // White when the constants object is found, null when it is not.
        UIMatchConsts inst = p_GetInst();
        return inst == null ? null : c_GColour.white;
    }

    @Override
    public final int p_Bake2(c_PooledNode2 first) {
        return 0;
    }

    @Override
    public final float p_AsFloat() {
        float value = 0;
        UIMatchConsts inst = p_GetInst();
        // Without the object, every field reads 0.
        if (inst == null) {
            value = 0.0f;
        }
        else {
            // The stings map to 0 to 5, matching their constants, but the weather kinds restart at
            // 0: WEATHER_DRY (6) gives 0.0 and WEATHER_RAIN (7) gives 1.0. An index outside 0 to 7
            // leaves 0.
            switch(fieldIndex) {
                case STING_NONE:
                value = 0.0f;
                break;
                case STING_PENALTY:
                value = 1.0f;
                break;
                case STING_FREEKICK:
                value = 2.0f;
                break;
                case STING_CORNER:
                value = 3.0f;
                break;
                case STING_OFFSIDE:
                value = 4.0f;
                break;
                case STING_FOUL:
                value = 5.0f;
                break;
                case WEATHER_DRY:
                value = 0.0f;
                break;
                case WEATHER_RAIN:
                value = 1.0f;
                break;
            }
        }
        return value;
    }

    @Override
    public final String p_AsString() {
        UIMatchConsts inst = p_GetInst();
        // Empty text when the object is missing and a single space otherwise; no field has a text
        // form.
        if (inst == null) {
            return "";
        }
        return " ";
    }

    @Override
    public final int p_ImprintInstance() {
        // After the base call, m_instance is cast to this class and given both indices, so it
        // finds and reads the same value.
        super.p_ImprintInstance();
        c_EX_Accessor_UIMatchConsts inst = (c_EX_Accessor_UIMatchConsts)m_instance;
        inst.finderIndex = finderIndex;
        inst.fieldIndex = fieldIndex;
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // Skip the finder token, read the field name after its brackets, then cut that text out
        c_Phrase.m_toke += m_tokenLengths[finderIndex] - 1;
        // The cursor has moved by the finder's token length minus one, for example 9 positions for
        // a length of 10; the new pooled node takes this node's finderIndex.
        c_EX_Accessor_UIMatchConsts res = c_EX_Accessor_UIMatchConsts.m__Inst_Allocate();
        res.finderIndex = finderIndex;

        // The position before the brackets is kept for the rewind after snipping.
        int beforeBrackets = c_Phrase.m_toke;
        c_Phrase.m_SkipBrackets();
        int afterBrackets = c_Phrase.m_toke;

        // The checks are independent, so the last matching name wins; with no match, fieldIndex
        // keeps the allocated node's previous value.
        if (c_Phrase.m_Match(".STING_NONE", true)) {
            res.fieldIndex = STING_NONE;
        }
        if (c_Phrase.m_Match(".STING_PENALTY", true)) {
            res.fieldIndex = STING_PENALTY;
        }
        if (c_Phrase.m_Match(".STING_FREEKICK", true)) {
            res.fieldIndex = STING_FREEKICK;
        }
        if (c_Phrase.m_Match(".STING_CORNER", true)) {
            res.fieldIndex = STING_CORNER;
        }
        if (c_Phrase.m_Match(".STING_OFFSIDE", true)) {
            res.fieldIndex = STING_OFFSIDE;
        }
        if (c_Phrase.m_Match(".STING_FOUL", true)) {
            res.fieldIndex = STING_FOUL;
        }
        if (c_Phrase.m_Match(".WEATHER_DRY", true)) {
            res.fieldIndex = WEATHER_DRY;
        }
        if (c_Phrase.m_Match(".WEATHER_RAIN", true)) {
            res.fieldIndex = WEATHER_RAIN;
        }
        // The suffix between the end of the brackets and the cursor is removed, and the cursor
        // goes back to before the brackets.
        c_Phrase.m_Snip(afterBrackets, c_Phrase.m_toke);
        c_Phrase.m_toke = beforeBrackets;
        return res;
    }

    /**
     * Leaves finderIndex at 0, so a factory-made node finds nothing until a finder is assigned.
     */
    public final c_EX_Accessor_UIMatchConsts m_EX_Accessor_UIMatchConsts_new2() {
        super.m_ComboExpression_new();
        return this;
    }

    /**
     * Records the finder that p_Make copies onto each node it builds.
     */
    public final c_EX_Accessor_UIMatchConsts m_EX_Accessor_UIMatchConsts_new(int finderIndex) {
        super.m_ComboExpression_new();
        this.finderIndex = finderIndex;
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Accessor_UIMatchConsts().m_EX_Accessor_UIMatchConsts_new2();
    }

    /**
     * Must be non-null before m__Inst_Allocate runs, since p_Alone is called on it there.
     */
    static c_EX_Accessor_UIMatchConsts m__inst_pool;
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_EX_Accessor_UIMatchConsts m__Inst_Allocate() {
        // Reuse a pooled instance if there is one, else make a new one
        c_Instantiatable instance;
        // A fresh node when the pool has no spare; otherwise the next spare, with its flags
        // cleared, is unlinked and cast.
        if (m__inst_pool.p_Alone()) {
            instance = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instance = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Accessor_UIMatchConsts)instance;
    }

    //Used to initialise the class pool.
    public static c_EX_Accessor_UIMatchConsts m__Inst_CreatePool() {
        return new c_EX_Accessor_UIMatchConsts().m_EX_Accessor_UIMatchConsts_new2();
    }
}

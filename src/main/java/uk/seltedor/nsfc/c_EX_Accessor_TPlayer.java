/*
 * Builds and evaluates a pooled expression node that reads one value from the player object held
 * in bb_gamestate.g_player. p_Make parses the source text through the shared c_Phrase cursor and
 * sets a finder index and a field index. p_ImprintInstance copies both indices onto m_instance. At
 * evaluation, p_GetInst finds the player only when finderIndex equals PLAYER. p_AsFloat then
 * switches on fieldIndex, while p_AsColour and p_AsString only report whether a player was found.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_TPlayer extends ComboExpression {

    // field identifiers
    public static final int SCOUT_COUNT = 0;
    public static final int PHYSIO_COUNT = 1;
    public static final int MARKETING_MANAGER_BONUS = 2;
    public static final int MARKETING_MANAGER_DURATION = 3;
    public static final int SHAREHOLDER_PERCENTAGE = 4;
    public static final int WEATHER_SEASON = 5;

    /**
     * The finder index that selects the game-state player; any other finderIndex makes p_GetInst
     * return null.
     */
    public static final int PLAYER = 1;

    /**
     * Token lengths indexed by finderIndex; p_Make reads the entry for the node's finder, so the
     * array must be filled and long enough before any parsing.
     */
    static int[] m_tokenLengths;

    // fields
    int finderIndex = 0;
    int fieldIndex = 0;

    public final c_TPlayer p_Find_Player()
    {
        return bb_gamestate.g_player;
    }

    public final c_TPlayer p_GetInst()
    {
        if (finderIndex == PLAYER) {
            return p_Find_Player();
        }
        else {
            return null;
        }
    }

    @Override
    public final int p_ParamsAfter() {
        // A PLAYER finder takes no trailing parameters; every other finder reports one.
        return finderIndex == PLAYER ? 0 : 1;
    }

    @Override
    public final c_GColour p_AsColour() {
        c_TPlayer inst = p_GetInst();
        // The colour carries no player data: it is white when a player is found and null
        // otherwise, so callers can test for presence.
        return inst == null ? null : c_GColour.white;
    }

    @Override
    public final int p_Bake2(c_PooledNode2 first) {
        return 0;
    }

    @Override
    public final float p_AsFloat() {
        float value = 0;
        c_TPlayer inst = p_GetInst();
        // With no player, every field reads as 0.
        if (inst == null) {
            value = 0.0f;
        }
        else {
            // Flags become 1 or 0, so a player with a scout yields 1.0; the bonus, duration and
            // percentage come straight from player fields, and an index outside 0 to 5 leaves 0.
            switch(fieldIndex) {
                case SCOUT_COUNT:
                value = inst.p_HasScout() ? 1 : 0;
                break;
                case PHYSIO_COUNT:
                value = inst.p_HasPhysio() ? 1 : 0;
                break;
                case MARKETING_MANAGER_BONUS:
                value = inst.m_marketingManagerBonus;
                break;
                case MARKETING_MANAGER_DURATION:
                value = inst.m_marketingManagerDuration;
                break;
                case SHAREHOLDER_PERCENTAGE:
                value = inst.m_shareholderPercentage;
                break;
                case WEATHER_SEASON:
                value = inst.p_GetWeatherSeason();
                break;
            }
        }
        return value;
    }

    @Override
    public final String p_AsString() {
        // Returns empty text when no player is found and a single space otherwise; no field is
        // turned into text.
        return p_GetInst() == null ? "" : " ";
    }

    @Override
    public final int p_ImprintInstance() {
        // The base call runs first; m_instance is then cast to this class, so it must hold a node
        // of this type, and both indices are copied so it evaluates the same field.
        super.p_ImprintInstance();
        c_EX_Accessor_TPlayer inst = (c_EX_Accessor_TPlayer)m_instance;
        inst.finderIndex = finderIndex;
        inst.fieldIndex = fieldIndex;
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // Skip the finder token, read the field name after its brackets, then cut that text out
        c_Phrase.m_toke += m_tokenLengths[finderIndex] - 1;
        // The cursor has already moved by the token length minus one, for example 6 positions for
        // a length of 7; the pooled node then takes this node's finderIndex.
        c_EX_Accessor_TPlayer res = c_EX_Accessor_TPlayer.m__Inst_Allocate();
        res.finderIndex = finderIndex;

        // The position before the bracket group is saved so the cursor can be put back there once
        // the field name has been used.
        int beforeBrackets = c_Phrase.m_toke;
        c_Phrase.m_SkipBrackets();
        int afterBrackets = c_Phrase.m_toke;

        // The checks are separate ifs rather than else-ifs, so if several names match, the last
        // one wins; when none match, fieldIndex keeps the value the allocated node already had.
        if (c_Phrase.m_Match(".scoutcount", true)) {
            res.fieldIndex = SCOUT_COUNT;
        }
        if (c_Phrase.m_Match(".physiocount", true)) {
            res.fieldIndex = PHYSIO_COUNT;
        }
        if (c_Phrase.m_Match(".marketingManagerBonus", true)) {
            res.fieldIndex = MARKETING_MANAGER_BONUS;
        }
        if (c_Phrase.m_Match(".marketingManagerDuration", true)) {
            res.fieldIndex = MARKETING_MANAGER_DURATION;
        }
        if (c_Phrase.m_Match(".shareholderPercentage", true)) {
            res.fieldIndex = SHAREHOLDER_PERCENTAGE;
        }
        if (c_Phrase.m_Match(".weatherSeason", true)) {
            res.fieldIndex = WEATHER_SEASON;
        }

        // Text from the end of the brackets up to the current cursor is snipped out, and the
        // cursor goes back to before the brackets, so later parsing sees the bracket group but no
        // field suffix.
        c_Phrase.m_Snip(afterBrackets, c_Phrase.m_toke);
        c_Phrase.m_toke = beforeBrackets;
        return res;
    }

    /**
     * Initialiser used by the factory and the pool; it leaves finderIndex at its default of 0.
     */
    public final c_EX_Accessor_TPlayer m_EX_Accessor_TPlayer_new2() {
        super.m_ComboExpression_new();
        return this;
    }

    /**
     * Initialiser that also records a finder index, which p_Make later copies onto each node it
     * builds.
     */
    public final c_EX_Accessor_TPlayer m_EX_Accessor_TPlayer_new(int finderIndex) {
        super.m_ComboExpression_new();
        this.finderIndex = finderIndex;
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Accessor_TPlayer().m_EX_Accessor_TPlayer_new2();
    }

    /**
     * m__inst_pool must be non-null before m__Inst_Allocate runs, otherwise the p_Alone call
     * throws a NullPointerException.
     */
    static c_EX_Accessor_TPlayer m__inst_pool;
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_EX_Accessor_TPlayer m__Inst_Allocate() {
        // Reuse a pooled instance if there is one, else make a new one
        c_Instantiatable instance;
        // p_Alone on the pool head means no spare node is linked, so a fresh one is built by the
        // factory; otherwise the next node has its flags cleared and is unlinked, and the cast
        // assumes the pool holds only this class.
        if (m__inst_pool.p_Alone()) {
            instance = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instance = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Accessor_TPlayer)instance;
    }

    //Used to initialise the class pool.
    public static c_EX_Accessor_TPlayer m__Inst_CreatePool() {
        return new c_EX_Accessor_TPlayer().m_EX_Accessor_TPlayer_new2();
    }
}

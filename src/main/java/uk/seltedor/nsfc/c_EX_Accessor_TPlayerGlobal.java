/*
 * Builds and evaluates a pooled expression node that reads global player settings kept as static
 * members of c_TPlayer, so no instance lookup is needed. p_Make advances the shared c_Phrase
 * cursor and picks a field index from the name that follows. p_AsFloat serves the language and
 * rewarded-ads values, p_AsString serves a random tip, and p_ImprintInstance copies the index onto
 * m_instance.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_TPlayerGlobal extends ComboExpression {

    // field identifiers
    public static final int LANGUAGE_ID = 0;
    public static final int TIP = 1;
    public static final int REWARDED_ADS_ENABLED = 2;

    // fields
    int fieldIndex = 0;

    @Override
    public final c_GColour p_AsColour() {
        // Always white, since the values never depend on an object being present.
        return c_GColour.white;
    }

    @Override
    public final float p_AsFloat() {
        float value = 0;
        // TIP has no numeric form and, like any unknown index, reads as 0.
        switch(fieldIndex) {
            case LANGUAGE_ID:
            value = c_TPlayer.m_opLanguage;
            break;
            case REWARDED_ADS_ENABLED:
            value = c_TPlayer.m_rewardedAdsEnabled;
            break;
        }
        return value;
    }

    @Override
    public final String p_AsString() {
        String value = " ";
        // Only TIP yields real text, and m_GetRandomTip is called on every evaluation; the other
        // fields give a single space.
        switch(fieldIndex) {
            case TIP:
            value = c_TPlayer.m_GetRandomTip();
            break;
        }
        return value;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_EX_Accessor_TPlayerGlobal inst = (c_EX_Accessor_TPlayerGlobal)m_instance;
        inst.fieldIndex = fieldIndex;
        return 0;
    }

    @Override
    public final c_Expression p_Make() {
        // Skip the accessor token, then read the field name
        c_Phrase.m_toke += 12;
        // The cursor moves by a fixed 12 positions; unlike the finder-based accessors, no bracket
        // group is skipped or snipped afterwards.
        c_EX_Accessor_TPlayerGlobal res = c_EX_Accessor_TPlayerGlobal.m__Inst_Allocate();

        // The checks are independent, so the last matching name wins; with no match, fieldIndex
        // keeps the allocated node's previous value.
        if (c_Phrase.m_Match(".languageId", true)) {
            res.fieldIndex = LANGUAGE_ID;
        }
        if (c_Phrase.m_Match(".RandomTip", true)) {
            res.fieldIndex = TIP;
        }
        if (c_Phrase.m_Match(".rewardedAdsEnabled", true)) {
            res.fieldIndex = REWARDED_ADS_ENABLED;
        }
        return res;
    }

    public final c_EX_Accessor_TPlayerGlobal m_EX_Accessor_TPlayerGlobal_new() {
        super.m_ComboExpression_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Accessor_TPlayerGlobal().m_EX_Accessor_TPlayerGlobal_new();
    }

    static c_EX_Accessor_TPlayerGlobal m__inst_pool;
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_EX_Accessor_TPlayerGlobal m__Inst_Allocate() {
        // Reuse a pooled instance if there is one, else make a new one
        c_Instantiatable instance;
        // Same pool scheme as the other accessors: build a new node when the pool is empty,
        // otherwise clear the next node's flags and unlink it.
        if (m__inst_pool.p_Alone()) {
            instance = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instance = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Accessor_TPlayerGlobal)instance;
    }

    //Used to initialise the class pool.
    public static c_EX_Accessor_TPlayerGlobal m__Inst_CreatePool() {
        return new c_EX_Accessor_TPlayerGlobal().m_EX_Accessor_TPlayerGlobal_new();
    }
}

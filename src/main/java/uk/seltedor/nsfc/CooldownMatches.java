/*
 * Implements a cooldown counted in played matches. It is built from a save tweak whose text is KEY
 * followed by a whole number. Each played match lowers the count by one, down to zero. Every
 * change is written back to the save as KEY plus the count, so the next load parses the same text.
 */
package uk.seltedor.nsfc;

class CooldownMatches extends c_Cooldown_Base {
    static String KEY;

    int value;

    public CooldownMatches() {
        value = 0;
    }

    // methods

    public final CooldownMatches m_Cooldown_Matches_new(String catName, String twkName, String saveCatName, String saveTwkName) {
        super.m_Cooldown_Base_new(catName, twkName, saveCatName, saveTwkName);
        final String inp = m_twk_Save.p_OutputString();
        final String sep = CooldownMatches.KEY;
        // Every occurrence of KEY is removed and the remainder is parsed. For example, a save of
        // KEY followed by "3" gives value 3.
        final String part = bb_std_lang.replace(inp, sep, bb_empty.g_emptyString);
        value = bb_numberparser.g_TryStrToInt(part);
        return this;
    }

    public final CooldownMatches init2() {
        super.m_Cooldown_Base_new2();
        return this;
    }

    @Override
    public final int p_GetType() {
        return 0;
    }

    @Override
    public final void p_IncreaseCooldown(float amt) {
        // The float sum is truncated toward zero, so a value of 2 plus 1.7 stores 3.
        value = (int) (value + amt);
        p_UpdateSave();
    }

    @Override
    public final boolean p_IsOnCooldown() {
        return value > 0;
    }

    @Override
    public final void p_OnMatchPlayed() {
        // Max stops the count going negative when a match is played with no cooldown running. A
        // count of 0 stays 0.
        value = bb_math2.g_Max(0, value - 1);
        p_UpdateSave();
    }

    @Override
    public final void p_ResetCooldown() {
        value = 0;
        p_UpdateSave();
    }

    @Override
    public final void p_StartCooldown2(float val) {
        value = (int) val;
        p_UpdateSave();
    }

    @Override
    public final String p_ToString2() {
        return String.valueOf(value);
    }

    @Override
    public final void p_UpdateSave() {
        m_twk_Save.m_value = CooldownMatches.KEY + String.valueOf(value);
    }
}

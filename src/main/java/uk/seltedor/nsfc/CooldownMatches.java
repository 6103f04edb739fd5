package uk.seltedor.nsfc;

/**
 * The saved value has the form KEY followed by the match count. init parses it back and updateSave
 * writes it again.
 */
class CooldownMatches extends c_Cooldown_Base {
    static String KEY;

    int value;

    public CooldownMatches() {
        value = 0;
    }

    // methods

    public final CooldownMatches init(String catName, String twkName, String saveCatName, String saveTwkName) {
        super.init(catName, twkName, saveCatName, saveTwkName);
        // This reverses updateSave. The key prefix is stripped and the rest is parsed, so "KEY3"
        // restores a count of 3.
        final String inp = m_twk_Save.p_OutputString();
        final String sep = CooldownMatches.KEY;
        final String part = bb_std_lang.replace(inp, sep, bb_empty.g_emptyString);
        value = NumberParser.tryStrToInt(part);
        return this;
    }

    public final CooldownMatches init2() {
        super.init2();
        return this;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void increaseCooldown(float amt) {
        // The sum is truncated to int after adding, so a value of 2 plus 1.7 gives 3.
        value = (int) (value + amt);
        updateSave();
    }

    @Override
    public final boolean isOnCooldown() {
        return value > 0;
    }

    @Override
    public final void onMatchPlayed() {
        // Each match played counts down by one and never goes below zero.
        value = bb_math2.g_Max(0, value - 1);
        updateSave();
    }

    @Override
    public final void resetCooldown() {
        value = 0;
        updateSave();
    }

    @Override
    public final void startCooldown2(float val) {
        value = (int) val;
        updateSave();
    }

    @Override
    public final String toString2() {
        return String.valueOf(value);
    }

    @Override
    public final void updateSave() {
        m_twk_Save.m_value = CooldownMatches.KEY + String.valueOf(value);
    }
}

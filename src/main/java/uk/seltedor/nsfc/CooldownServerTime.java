package uk.seltedor.nsfc;

class CooldownServerTime extends c_Cooldown_ClockTime {
    static String KEY;

    public CooldownServerTime() {

    }

    // methods

    public final CooldownServerTime init(String catName, String twkName, String saveCatName, String saveTwkName) {
        super.init(catName, twkName, saveCatName, saveTwkName);
        return this;
    }

    public final CooldownServerTime init2() {
        super.init2();
        return this;
    }

    @Override
    public final String getKey() {
        return CooldownServerTime.KEY;
    }

    @Override
    public final DateTime getTimeToCompare() {
        return bb_gamestate.g_serverDateTime;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean isOnCooldown() {
        // The cooldown is only evaluated when online with a known server time. Otherwise it always
        // reports as still on cooldown.
        if (bb_gamestate.g_CheckIsOnline(false) && bb_gamestate.g_serverDateTime != null) {
            return super.isOnCooldown();
        }

        return true;
    }

    @Override
    public final boolean requiresInternet() {
        return true;
    }
}

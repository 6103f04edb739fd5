/*
 * Implements a clock-time cooldown measured against the server's date-time rather than a local
 * clock. It reports type 2 and says it needs internet. Construction and the time comparison are
 * delegated to c_Cooldown_ClockTime, and this class supplies only the key, the time source and the
 * online gate.
 */
package uk.seltedor.nsfc;

class CooldownServerTime extends c_Cooldown_ClockTime {
    static String KEY;

    public CooldownServerTime() {

    }

    // methods

    public final CooldownServerTime m_Cooldown_ServerTime_new(String catName, String twkName, String saveCatName, String saveTwkName) {
        super.m_Cooldown_ClockTime_new(catName, twkName, saveCatName, saveTwkName);
        return this;
    }

    public final CooldownServerTime init2() {
        super.m_Cooldown_ClockTime_new2();
        return this;
    }

    @Override
    public final String p_GetKey() {
        return CooldownServerTime.KEY;
    }

    @Override
    public final DateTime p_GetTimeToCompare() {
        return bb_gamestate.g_serverDateTime;
    }

    @Override
    public final int p_GetType() {
        return 2;
    }

    @Override
    public final boolean p_IsOnCooldown() {
        // The parent comparison runs only when the game is online and a server time is known. In
        // every other case the result is true, so the cooldown cannot be seen as finished while
        // offline.
        if (bb_gamestate.g_CheckIsOnline(false) && bb_gamestate.g_serverDateTime != null) {
            return super.p_IsOnCooldown();
        }

        return true;
    }

    @Override
    public final boolean p_RequiresInternet() {
        return true;
    }
}

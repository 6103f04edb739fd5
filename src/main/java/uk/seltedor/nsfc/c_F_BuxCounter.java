/*
 * Animates a displayed money total toward the player's current amount, one step per p_Pump3 call.
 * The amount is held as two ints. The big part is the saved savings value plus the bank divided by
 * 1,000,000,000, and the small part is the bank remainder. When the target changes, the shown
 * value becomes the start and a timer running from 0 to 1 interpolates toward the target. A gap of
 * more than one big unit is first closed one unit per pump. Every change is formatted with commas
 * into the output tweak.
 */
package uk.seltedor.nsfc;

class c_F_BuxCounter extends c_Flow {
    int m_smallnum = 0;
    int m_bignum = 0;
    int m_startbignum = 0;
    int m_goalbignum = 0;
    int m_startsmallnum = 0;
    int m_goalsmallnum = 0;
    float m_timer = 0.0f;

    public final c_F_BuxCounter m_F_BuxCounter_new() {
        super.m_Flow_new();
        return this;
    }

    public final c_Flow p_Pump3() {
        if (bb_gamestate.g_player == null) {
            return this;
        }
        // A reset snaps every field to the current amount with no animation and clears the reset
        // flag.
        if (bb_generated.g_tBuxCounter_Reset.m_value != 0) {
            m_smallnum = bb_gamestate.g_player.m_bank % 1000000000;
            int i = bb_generated.g_tPlayerSaved_Savings.m_value + bb_gamestate.g_player.m_bank / 1000000000;
            m_bignum = i;
            m_startbignum = i;
            m_goalbignum = i;
            m_goalsmallnum = m_smallnum;
            m_startsmallnum = m_goalsmallnum;
            p_UpdateString();
            bb_generated.g_tBuxCounter_Reset.m_value = 0;
            return this;
        }
        // split the bank into billions and remainder
        int t_bignum = bb_generated.g_tPlayerSaved_Savings.m_value + bb_gamestate.g_player.m_bank / 1000000000;
        int t_smallnum = bb_gamestate.g_player.m_bank % 1000000000;
        // A new target restarts the animation from whatever value is shown now.
        if (t_bignum != m_goalbignum || t_smallnum != m_goalsmallnum) {
            m_goalbignum = t_bignum;
            m_goalsmallnum = t_smallnum;
            m_startbignum = m_bignum;
            m_startsmallnum = m_smallnum;
            m_timer = 0.0f;
        }
        if (p_ShouldCountDown()) {
            // Going from big 5 down to 2 steps to 4, then 3, and only then interpolates the last
            // stretch.
            if (m_bignum - m_goalbignum > 1) {
                m_bignum--;
                m_startbignum = m_bignum;
            } else {
                // At 0.015 per pump, the timer reaches 1.0 after about 67 pumps.
                m_timer += 0.015f;
                if (m_timer >= 1.0f) {
                    m_bignum = m_goalbignum;
                    m_smallnum = m_goalsmallnum;
                } else {
                    // The gap is the big difference times 1,000,000,000 plus the small difference.
                    // For example, from big 3, small 200,000,000 to big 2, small 900,000,000, the
                    // gap is -300,000,000. At a timer of 0.9 the small part is -70,000,000, so the
                    // borrow below gives big 2 and small 930,000,000.
                    m_smallnum = m_startsmallnum + (int) (m_timer * ((float) ((m_goalbignum - m_startbignum) * 1000000000 + (m_goalsmallnum - m_startsmallnum))));
                    m_bignum = m_startbignum;
                    if (m_smallnum < 0) {
                        m_bignum--;
                        m_smallnum += 1000000000;
                    }
                }
            }
            p_UpdateString();
        }
        // Counting up also needs the Money SetCounter tweak to be non-zero, whereas counting down
        // does not.
        if (p_ShouldCountUp() && bb_generated.g_tMoney_SetCounter.m_value != 0.0f) {
            if (m_goalbignum - m_bignum > 1) {
                m_bignum++;
                m_startbignum = m_bignum;
            } else {
                m_timer += 0.015f;
                if (m_timer >= 1.0f) {
                    m_bignum = m_goalbignum;
                    m_smallnum = m_goalsmallnum;
                } else {
                    m_smallnum = m_startsmallnum + (int) (m_timer * ((float) ((m_goalbignum - m_startbignum) * 1000000000 + (m_goalsmallnum - m_startsmallnum))));
                    // A small part past 1,000,000,000 carries into the big part. For example,
                    // 900,000,000 plus 300,000,000 gives start plus 1 and a small part of
                    // 200,000,000.
                    m_bignum = m_startbignum + (m_smallnum / 1000000000);
                    m_smallnum %= 1000000000;
                }
            }
            p_UpdateString();
        }
        return this;
    }

    public final boolean p_ShouldCountDown() {
        // The big parts are compared first, and the small parts decide only when the big parts are
        // equal.
        return m_goalbignum < m_bignum || (m_goalbignum == m_bignum && m_goalsmallnum < m_smallnum);
    }

    public final boolean p_ShouldCountUp() {
        return m_goalbignum > m_bignum || (m_goalbignum == m_bignum && m_goalsmallnum > m_smallnum);
    }

    public final int p_UpdateString() {
        bb_generated.g_tBuxCounter_Output.m_value = bb_various.g_GetStringNumberWithCommas2(m_smallnum, m_bignum);
        return 0;
    }
}

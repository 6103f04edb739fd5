/*
 * A quick message holding an int value; its first draw publishes that value to the QuickMessage
 * SplashOutcome float tweak and calls p_SetActive2.
 */
package uk.seltedor.nsfc;

class c_QuickScoreMessage extends c_TQuickMessage {
    int m_feeling = 0;

    /**
     * Sets only the id and the value; m_message is left as the base constructor set it.
     */
    public final c_QuickScoreMessage m_QuickScoreMessage_new(int feel) {
        super.m_TQuickMessage_new();
        this.m_feeling = feel;
        this.m_id = "msg_matchgoal";
        return this;
    }

    @Override
    public final int p_Draw() {
        if (!this.m_drawn) {
            this.m_drawn = true;
            // The int m_feeling is widened to float for the float tweak.
            c_TweakValueFloat.m_Set("QuickMessage", "SplashOutcome", this.m_feeling);
            p_SetActive2();
        }
        return 0;
    }
}

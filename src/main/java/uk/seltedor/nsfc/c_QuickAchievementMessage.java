/*
 * A quick message whose text is either localized text for the key ACHIEVEMENT_ followed by a
 * number, or a given name. Its first draw publishes that text to the QuickMessage AchievementName
 * tweak value and calls p_SetActive2.
 */
package uk.seltedor.nsfc;

class c_QuickAchievementMessage extends c_TQuickMessage {
    public final c_QuickAchievementMessage m_QuickAchievementMessage_new(int ach) {
        super.m_TQuickMessage_new();
        // For ach 5, the text looked up is ACHIEVEMENT_5.
        this.m_message = bb_class_locale.g_LText("ACHIEVEMENT_" + String.valueOf(ach), false, bb_class_locale.g_LLCODE_NONE);
        this.m_id = "msg_achievement";
        return this;
    }

    public final c_QuickAchievementMessage m_QuickAchievementMessage_new2(String name) {
        super.m_TQuickMessage_new();
        this.m_message = name;
        this.m_id = "msg_achievement";
        return this;
    }

    /**
     * Leaves the message and id as the base constructor set them.
     */
    public final c_QuickAchievementMessage m_QuickAchievementMessage_new3() {
        super.m_TQuickMessage_new();
        return this;
    }

    @Override
    public final int p_Draw() {
        // m_drawn limits publishing to the first draw; later calls only return 0.
        if (!this.m_drawn) {
            this.m_drawn = true;
            c_TweakValueString.m_Set("QuickMessage", "AchievementName", this.m_message);
            p_SetActive2();
        }
        return 0;
    }
}

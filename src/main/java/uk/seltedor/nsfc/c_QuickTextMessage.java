/*
 * A quick message carrying given text; its first draw publishes the text to the QuickMessage
 * SplashMessage tweak value and calls p_SetActive2.
 */
package uk.seltedor.nsfc;

class c_QuickTextMessage extends c_TQuickMessage {
    /**
     * No id is assigned, so the id stays as the base constructor set it.
     */
    public final c_QuickTextMessage m_QuickTextMessage_new(String text) {
        super.m_TQuickMessage_new();
        this.m_message = text;
        return this;
    }

    public final c_QuickTextMessage m_QuickTextMessage_new2() {
        super.m_TQuickMessage_new();
        return this;
    }

    @Override
    public final int p_Draw() {
        // m_drawn limits publishing to the first call; repeated draws do nothing.
        if (!this.m_drawn) {
            this.m_drawn = true;
            c_TweakValueString.m_Set("QuickMessage", "SplashMessage", this.m_message);
            p_SetActive2();
        }
        return 0;
    }
}

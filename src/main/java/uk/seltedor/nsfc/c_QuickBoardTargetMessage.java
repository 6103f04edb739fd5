/*
 * A quick message holding a given name. Its first draw publishes the name to the QuickMessage
 * BoardTargetName tweak value and calls p_SetActive2.
 */
package uk.seltedor.nsfc;

class c_QuickBoardTargetMessage extends c_TQuickMessage {
    public final c_QuickBoardTargetMessage m_QuickBoardTargetMessage_new(String name) {
        super.m_TQuickMessage_new();
        this.m_message = name;
        this.m_id = "msg_boardtarget";
        return this;
    }

    /**
     * Leaves the message and id as the base constructor set them.
     */
    public final c_QuickBoardTargetMessage m_QuickBoardTargetMessage_new2() {
        super.m_TQuickMessage_new();
        return this;
    }

    @Override
    public final int p_Draw() {
        // m_drawn makes publishing happen once; later draws return 0 with no effect.
        if (!this.m_drawn) {
            this.m_drawn = true;
            c_TweakValueString.m_Set("QuickMessage", "BoardTargetName", this.m_message);
            p_SetActive2();
        }
        return 0;
    }
}

/*
 * Keeps a static queue of timed messages and shows one of them at a time. m_Enqueue stamps each
 * message's start and finish times from the millisecond clock and appends it to m_glist, which
 * must already exist because it is not null-checked there. m_DrawAll polls every queued message
 * through p_IsActive2. That call drops expired messages and slides the window of any message
 * blocked by a tweet or by the current message. The first eligible message becomes m_current and
 * is drawn until it expires.
 */
package uk.seltedor.nsfc;

class c_TQuickMessage {
    int m_starttime;
    int m_finishtime;
    String m_message;
    String m_id;
    int m_delaytime;
    boolean m_drawn;
    static c_TQuickMessage m_current;

    static String m_SHELL;

    static c_List25 m_glist;

    c_TQuickMessage() {
        m_starttime = 0;
        m_finishtime = 0;
        m_message = bb_empty.g_emptyString;
        m_id = "msg_textsplash";
        m_delaytime = 0;
        m_drawn = false;
    }

    /**
     * Zeroed finish times are below any positive clock reading, so the next p_IsActive2 call
     * removes these entries from the list.
     */
    public static int m_ClearAll(boolean includeAlerts) {

        if (m_glist == null) {
            return 0;
        }
        bb_various.g_Applog("TQuickMessage.ClearAll");
        for (c_Node54 n = m_glist.p_FirstNode(); n != null; n = n.p_NextNode()) {
            c_TQuickMessage d = n.p_Value();

            d.m_finishtime = 0;
            d.m_starttime = 0;
            d.m_message = bb_empty.g_emptyString;
        }
        return 0;
    }

    public static int m_Count() {
        return m_glist == null ? 0 : m_glist.p_Count();
    }

    /**
     * Builds a c_QuickTextMessage from the text and queues it to show from now for
     * delayaftershowing milliseconds.
     */
    public static int m_Create(int x, int y, String text, int delayaftershowing, int format, c_Image fonttex,
            float smallscale, String color) {
        c_TQuickMessage q = new c_QuickTextMessage().m_QuickTextMessage_new(text);
        m_Enqueue(q, delayaftershowing);
        return 0;
    }

    public static int m_DrawAll() {
        if (m_glist == null) {
            return 0;
        }
        c_Node54 n = m_glist.p_FirstNode();
        while (n != null) {
            c_TQuickMessage d = n.p_Value();
            // Advances the cursor before p_IsActive2 runs, because that call can remove d from the
            // list.
            n = n.p_NextNode();

            if (d.p_IsActive2()) {
                d.p_Draw();
            }
        }
        // Restores full opacity after the messages have drawn.
        bb_graphics.g_SetAlpha(1.0f);

        return 0;
    }

    public static int m_Enqueue(c_TQuickMessage m, int delayaftershowing) {
        m.m_starttime = bb_app.g_Millisecs();
        m.m_delaytime = delayaftershowing;
        // For example, a start of 10000 with a delay of 3000 gives a finish of 13000.
        m.m_finishtime = m.m_starttime + delayaftershowing;
        m_glist.p_AddLast40(m);
        return 0;
    }

    public static boolean m_IsMessageActive() {
        // Also true while the shell named by m_SHELL is current, even when the queue is empty.
        return m_Count() > 0 || c_GShell.m_GetCurrent(m_SHELL) != null;
    }

    public final c_TQuickMessage m_TQuickMessage_new() {
        return this;
    }

    public int p_Draw() {
        return 0;
    }

    public final boolean p_IsActive2() {
        // not yet due to be shown
        if (bb_app.g_Millisecs() < this.m_starttime) {
            return false;
        }

        // display time exceeded: remove from the list
        if (bb_app.g_Millisecs() > this.m_finishtime) {
            m_glist.p_RemoveFirst6(this);
            if (m_current == this) {
                m_current = null;
            }
            return false;
        }

        // a tweet or another message is showing: postpone this one
        if (Tweet.m_IsActive() || (m_current != null && m_current != this)) {
            // Shifting both times by the elapsed time keeps the window length unchanged, so a
            // blocked message never expires while it waits. For example, start 10000 and finish
            // 13000 seen at 10500 become 10500 and 13500.
            int len = (bb_app.g_Millisecs() - this.m_starttime);
            this.m_starttime += len;
            this.m_finishtime += len;
            return false;
        }

        // we are now active and visible
        if (m_current == null) {
            m_current = this;
        }

        return true;
    }

    public final int p_SetActive2() {
        c_GShell.m_SetActive(m_SHELL, this.m_id, false, false);
        return 0;
    }
}

/*
 * Pooled branch whose update runs its true chain when m_triggered equals the shared m_triggerFrame
 * and its false chain otherwise. It then records its owner and inserts itself into the shared
 * m_listeners list. p_Parse builds the node from captured expressions and hands it on as the
 * pending branch, and p_Pump2 resets the trigger.
 */
package uk.seltedor.nsfc;

class c_OnMessage extends BranchX {
    static c_OnMessage m__inst_pool;
    static c_Instantiatable m_listeners;
    static int m_triggerFrame;
    int m_triggered = 0;
    c_Gel m_owner = null;

    public final c_OnMessage m_OnMessage_new() {
        super.m_Branch_X_new();
        return this;
    }

    public static c_OnMessage m__Inst_CreatePool() {
        return (new c_OnMessage().m_OnMessage_new());
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_OnMessage.m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return (new c_OnMessage().m_OnMessage_new());
    }

    public static c_OnMessage m__Inst_Allocate() {
        if (c_OnMessage.m__inst_pool.p_Alone()) {
            return (c_OnMessage)c_OnMessage.m__inst_pool.p__Inst_Fact();
        } else {
            c_OnMessage.m__inst_pool.m_nxt.m__flags = 0;
            return (c_OnMessage)c_OnMessage.m__inst_pool.m_nxt.p_Remove3();
        }
    }

    @Override
    public final int p_Parse(String t_word) {
        c_Phrase.m_ParseFromBuffer(null);
        c_OnMessage t_ob = m__Inst_Allocate();
        t_ob = (bb_std_lang.as(c_OnMessage.class, t_ob.p_CaptureExps(-1)));
        t_ob.m_triggered = 0;
        int t_ecount = bb_std_lang.length(t_ob.m_exps);
        // Expressions are padded to an even count with the null expression: 3 captured become 4,
        // the last being c_EX_Null.m_inst.
        if (t_ecount % 2 == 1) {
            t_ob.m_exps = bb_std_lang.resize(t_ob.m_exps, t_ecount + 1, c_Expression.class);
            t_ob.m_exps[t_ecount] = c_EX_Null.m_inst;
        }
        c_ParseBranch.m_PendingBranch = t_ob;
        return 0;
    }

    @Override
    public final int p_Pump2(c_Gel t_ge) {
        super.p_Pump2(t_ge);
        m_triggered = 0;
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge) {
        // Flag 16 records that the true chain ran on the last update, so the chain being left is
        // rearmed once, on the update where the outcome switches sides.
        if (m_triggered == m_triggerFrame) {
            if (m_falseChain != null && (p_GetFlags() & 16) == 0) {
                m_falseChain.p_Rearm(t_ge);
            }
            if (m_trueChain != null) {
                m_trueChain.p_Pump2(t_ge);
            }
            p_SetFlags(16);
        } else {
            if (m_trueChain != null && (p_GetFlags() & 16) != 0) {
                m_trueChain.p_Rearm(t_ge);
            }
            if (m_falseChain != null) {
                m_falseChain.p_Pump2(t_ge);
            }
            if ((p_GetFlags() & 8) != 0) {
                p_ClearFlags(1);
            }
            p_ClearFlags(16);
        }
        // The owner is saved on every update, just before this branch is placed in the shared
        // listener list.
        m_owner = t_ge;
        c_OnMessage.m_listeners.p_InsertAfter(this);
        return 0;
    }
}

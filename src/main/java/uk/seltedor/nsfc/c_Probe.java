/*
 * Pools probe objects in circular doubly linked lists headed by the sentinels m_active and m_pool.
 * m_Allocate reuses a pooled probe or creates one, then links it just after m_active. p_Free
 * unlinks a probe and pushes it onto the pool. Both sentinels must exist first.
 */
package uk.seltedor.nsfc;

class c_Probe {
    static c_Probe m_active;
    static c_Probe m_pool;
    c_Probe m_nxt = null;
    c_Probe m_prev = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    String m_contact = bb_empty.g_emptyString;

    public static c_Probe m_Allocate() {
        c_Probe probe;
        // A self-linked pool sentinel means nothing is free.
        if (m_pool.p_Alone()) {
            probe = new c_Probe().m_Probe_new();
        } else {
            c_Probe pool = m_pool;
            probe = pool.m_nxt;
            pool.m_nxt = probe.m_nxt;
        }
        c_Probe active = m_active;
        probe.m_nxt = active.m_nxt;
        probe.m_prev = active;
        active.m_nxt = probe;
        probe.m_nxt.m_prev = probe;
        return probe;
    }

    public final c_Probe m_Probe_new() {
        // A self-loop marks a new node, or a sentinel, as an empty list.
        this.m_nxt = this;
        this.m_prev = this;
        return this;
    }

    public final boolean p_Alone() {
        return this.m_nxt == this;
    }

    public final int p_Free() {
        this.m_prev.m_nxt = this.m_nxt;
        this.m_nxt.m_prev = this.m_prev;
        c_Probe pool = m_pool;
        this.m_nxt = pool.m_nxt;
        this.m_prev = pool;
        pool.m_nxt = this;
        this.m_nxt.m_prev = this;
        return 0;
    }
}

/*
 * Abstract base whose subclasses supply a c_Gel through p_subject; one shared instance can be held
 * in m_pending.
 */
package uk.seltedor.nsfc;

abstract class c_QuickGelRef {
    static c_QuickGelRef m_pending;

    public final c_QuickGelRef m_QuickGelRef_new() {
        return this;
    }

    public abstract c_Gel p_subject();
}

/*
 * Lazily created single instance that wraps the native notification calls of its base class.
 * Construction runs the base initializer and then p_NativeInit, and each public method forwards to
 * one native call.
 */
package uk.seltedor.nsfc;

class c_NotificationManager extends c_NativeNotificationManager {
    static c_NotificationManager m_instance;

    public static c_NotificationManager m_GetInstance() {
        // The first call builds and caches the instance; every later call returns that same one.
        if (c_NotificationManager.m_instance == null) {
            c_NotificationManager.m_instance = new c_NotificationManager().m_NotificationManager_new();
        }
        return c_NotificationManager.m_instance;
    }

    public final c_NotificationManager m_NotificationManager_new() {
        super.m_NativeNotificationManager_new();
        p_NativeInit();
        return this;
    }

    public final void p_CancelAll() {
        p_NativeCancelAll();
    }

    public final void p_CancelScheduled(int t_id) {
        p_NativeCancelScheduled(t_id);
    }

    public final void p_RequestPermissions() {
        p_NativeRequestPermissions();
    }
}

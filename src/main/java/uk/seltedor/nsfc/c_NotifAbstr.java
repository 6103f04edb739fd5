/*
 * Operations for cancelling, scheduling and requesting permission for notifications.
 */
package uk.seltedor.nsfc;

interface c_NotifAbstr {
    void p_CancelLocalNotifications();
    void p_RequestPushPermissions();
    void p_ScheduleLocalNotification(int t_id, String t_message, float t_delay);
}

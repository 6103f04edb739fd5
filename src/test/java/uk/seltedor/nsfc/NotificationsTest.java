/*
 * Checks that queued local notifications reach AlarmManager only when the game pauses, and that a
 * fired alarm posts the queued text. Each test starts the game and its services, takes the shadow
 * AlarmManager and marks notifications as accepted, then queues through c_SocialHub and pauses the
 * activity. The first test fires the alarm's saved intent and reads the NotificationManager. The
 * second clears one entry with a resume and queues another while declined, so the pause must set
 * nothing.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Local notifications: c_LocalNotifyComponent keeps what the game queues and, when the game pauses,
 * sets it through c_LocalNotification -> NativeLocalNotification on AlarmManager; the alarm's
 * broadcast reaches NotifyUser, which posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Pausing this controller runs the game's pause path, which is where queued notifications are
     * set as alarms.
     */
    private ActivityController<MonkeyGame> game;
    private Application app;
    private ShadowAlarmManager alarms;

    /**
     * The game and its services are started before the shadow is taken, so the alarm service read
     * here is the one the game schedules on.
     */
    @Before
    public void startGameWithNotificationsAccepted() {
        game = GameServices.start();
        GameServices.startServices();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // What CallFuncEnableNotifications.onAccept stores.
        bb_generated.g_tNotificationsData_State.m_value = 2.0f;
    }

    @After
    public void stopGame() {
        GameServices.stop();
    }

    @Test
    public void aQueuedNotificationIsSetWhenTheGamePausesAndPostedWithItsText() {
        // Taken before queuing, so the trigger time minus this can only overstate the delay, never
        // understate it.
        long before = System.currentTimeMillis();
        c_SocialHub.m_Instance2().p_ScheduleLocalNotification(0, "Your squad is waiting", 1.5f);
        // Queuing alone sets no alarm; only the pause below does.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        game.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long delay = alarm.getTriggerAtMs() - before;
        // 5400000 ms is 1.5 × 3600000, so the 1.5 passed above gives a delay in hours; the upper
        // bound leaves 60000 ms of slack for the test's own run time.
        assertTrue("delay " + delay, delay >= 5400000L && delay < 5460000L);

        // Sending the pending intent's saved intent delivers the broadcast the alarm would send,
        // and idling the main looper lets the receiver post before the manager is read.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your squad is waiting", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void nothingIsSetForANotificationClearedOnResumeOrQueuedWhileDeclined() {
        c_SocialHub hub = c_SocialHub.m_Instance2();
        hub.p_ScheduleLocalNotification(0, "Cleared", 1.0f);
        // c_GameEngine.p_OnResume passes the resume on to the hub (the engine's own resume needs the
        // screens p_DoSetUp builds).
        hub.p_OnResume();
        // 0.0 marks notifications as declined, so the next queue call must be dropped.
        bb_generated.g_tNotificationsData_State.m_value = 0.0f;
        hub.p_ScheduleLocalNotification(0, "Declined", 1.0f);

        // An empty alarm list shows the resume cleared the first entry and the declined state kept
        // the second out.
        game.pause();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}

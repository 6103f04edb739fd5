package uk.seltedor.nsfc;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

/**
 * A local notification on Android's own API. NativeScheduleAfter sets an alarm that delivers the
 * notification's fields to the NotifyUser receiver, which rebuilds it and posts it with
 * NativeSchedule. Tapping it opens the game, with the extras in the launch intent.
 */
class NativeLocalNotification {
	static final String CHANNEL_ID = "notifications";
	String action = "";
	String body = "";
	int id;
	ArrayList<String> keys = new ArrayList<String>();
	ArrayList<String> values = new ArrayList<String>();

	/** Back to an empty notification: no title, body or extras, id 0. */
	public void Init() {
		action = "";
		body = "";
		id = 0;
		keys = new ArrayList<String>();
		values = new ArrayList<String>();
	}

	/** The notification's title. */
	public void NativeSetAction(String title) {
		action = title == null ? "" : title;
	}

	public void NativeSetBody(String text) {
		body = text == null ? "" : text;
	}

	/** A later notification with the same id replaces an earlier one, scheduled or shown. */
	public void NativeSetID(int notificationId) {
		id = notificationId;
	}

	public void NativeAddExtra(String value, String key) {
		keys.add(key);
		values.add(value);
	}

	public void NativeScheduleAfter(int seconds) {
		Context context = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
		Intent intent = new Intent(context, NotifyUser.class);
		intent.putExtra("_title", action);
		intent.putExtra("_text", body);
		intent.putExtra("_id", id);
		intent.putStringArrayListExtra("_keys", keys);
		intent.putStringArrayListExtra("_values", values);
		PendingIntent pending = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L, pending);
	}

	/** Posts the notification now. */
	public void NativeSchedule(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			for (int i = 0; i < keys.size(); i++) {
				launch.putExtra(keys.get(i), values.get(i));
			}
			builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (action.length() > 0) {
			builder.setContentTitle(action);
		}
		manager.notify(id, builder
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentText(body)
				.setAutoCancel(true)
				.build());
	}
}

/*
 * Schedules local notifications through AlarmManager and shows each one when its alarm broadcast
 * reaches this receiver's onReceive. ShowNotification takes a request code from a counter in
 * SharedPreferences and packs icon, title and content into the broadcast intent. It then sets a
 * one-off or repeating wakeup alarm on the elapsed-realtime clock. ClearAllLocalNotification walks
 * that counter back down to zero to cancel the alarms, then resets the counter and removes shown
 * notifications. Both static methods read MainActivity.mainActivity, so it must be set before
 * either is called.
 */
package com.cyrinix;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

/**
 * Local notifications. ShowNotification schedules one with AlarmManager, and this receiver shows it
 * when the alarm fires. Each scheduled alarm has its own request code, counted in SharedPreferences,
 * so that ClearAllLocalNotification can cancel them all.
 */
public class IULocalNotification extends BroadcastReceiver {
	/**
	 * This SharedPreferences file holds only the request-code counter, because
	 * ClearAllLocalNotification wipes the whole file.
	 */
	private static final String PREFS = "IULocalNotification";
	private static final String NEXT_CODE = "next";
	private static final String CHANNEL = "local";

	/**
	 * reputeType 0 shows once, 1 every day, 2 every week. The flag has no effect here.
	 */
	public static void ShowNotification(String icon, String title, String content, int second,
			boolean flag, int reputeType) {
		Context context = MainActivity.mainActivity;
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// This reserves the request code. The first call gets 0 and stores 1, so codes run 0, 1, 2
		// and so on until a clear resets them.
		int code = prefs.getInt(NEXT_CODE, 0);
		prefs.edit().putInt(NEXT_CODE, code + 1).apply();
		Intent intent = new Intent(context, IULocalNotification.class).putExtra("icon", icon)
				.putExtra("title", title).putExtra("content", content);
		// Because each alarm has its own request code, its PendingIntent never matches an earlier
		// one, so FLAG_UPDATE_CURRENT cannot overwrite another alarm's extras.
		PendingIntent operation = pending(context, intent, code);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The delay is counted from now in milliseconds. The 1000L makes the product a long, so
		// second = 60 gives now + 60 000 with no int overflow.
		long at = SystemClock.elapsedRealtime() + second * 1000L;
		if (reputeType == 1 || reputeType == 2) {
			long interval = reputeType == 1 ? AlarmManager.INTERVAL_DAY : 7 * AlarmManager.INTERVAL_DAY;
			alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, interval, operation);
		} else {
			// Any other reputeType, including 0 and unknown values, sets a single alarm.
			alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, operation);
		}
	}

	public static void ClearAllLocalNotification() {
		Context context = MainActivity.mainActivity;
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// A bare intent is enough here because PendingIntent matching ignores extras, so the
		// component plus the request code finds each alarm. With the counter at 3 this cancels
		// codes 2, 1 and 0. With no counter stored, the loop does not run.
		for (int code = prefs.getInt(NEXT_CODE, 0) - 1; code >= 0; code--) {
			alarms.cancel(pending(context, new Intent(context, IULocalNotification.class), code));
		}
		// Clearing the file resets the counter, so the next ShowNotification starts again at code
		// 0.
		prefs.edit().clear().apply();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	private static PendingIntent pending(Context context, Intent intent, int code) {
		// Android 12 and later require a mutability flag on a PendingIntent. FLAG_IMMUTABLE keeps
		// the extras as they were set.
		return PendingIntent.getBroadcast(context, code, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Shows the notification with the drawable named by "icon", or the app icon when none has that
	 * name.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// getIdentifier returns 0 when no drawable has that name, and that 0 selects the app icon
		// below.
		int icon = context.getResources().getIdentifier(intent.getStringExtra("icon"), "drawable",
				context.getPackageName());
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android 8.0 and later drop notifications that have no channel. Creating the same
			// channel id again on each alarm keeps the existing channel.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("content")).setAutoCancel(true);
		// Every notification uses the same id, so a newer one replaces whichever was shown before.
		manager.notify(MainActivity.Notification_id, builder.build());
	}
}

/*
 * Drives local notifications end to end under Robolectric. It schedules two through
 * MainActivity.SetUpLocalNotification and checks their trigger times and intervals. It then
 * advances the main looper so the alarms fire and reads what the notification manager shows.
 * Finally, a fresh launch is expected to leave no alarms and no notifications.
 */
package com.cyrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class IULocalNotificationTest {
	@Test
	public void notificationsShowAtTheirTimeRepeatAndAreClearedAtTheNextStart() throws Exception {
		// With auto-scheduling on, the shadow AlarmManager fires due alarms when idleFor advances
		// the looper's clock.
		ShadowAlarmManager.setAutoSchedule(true);
		Activity activity = Start.launch(null).get();
		AlarmManager alarms = activity.getSystemService(AlarmManager.class);
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		// The asserts expect the clock not to move between this read and scheduling, which gives
		// triggers at now + 60 000 and now + 120 000 ms.
		long now = SystemClock.elapsedRealtime();
		MainActivity.SetUpLocalNotification("app_icon", "Energy", "Energy is full", 60, 0);
		// This icon name has no drawable, so the chest notification is checked for the app icon,
		// and its repeat argument is expected to give a daily interval.
		MainActivity.SetUpLocalNotification("no_such_icon", "Chest", "A chest is ready", 120, 1);

		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		assertEquals(2, scheduled.size());
		assertEquals(now + 60_000, scheduled.get(0).getTriggerAtMs());
		assertEquals(0, scheduled.get(0).getIntervalMs());
		assertEquals(now + 120_000, scheduled.get(1).getTriggerAtMs());
		assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(1).getIntervalMs());

		// Advancing 61 s passes the first trigger at 60 s but not the second at 120 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Notification shown = shadowOf(notifications).getNotification(MainActivity.Notification_id);
		assertEquals("Energy", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Energy is full", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(activity.getResources().getIdentifier("app_icon", "drawable", "com.cyrinix"),
				shown.getSmallIcon().getResId());

		// Another 60 s brings the total to 121 s, past the second trigger, and the chest
		// notification takes over the shared id.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		shown = shadowOf(notifications).getNotification(MainActivity.Notification_id);
		assertEquals("Chest", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(activity.getApplicationInfo().icon, shown.getSmallIcon().getResId());
		notifications.cancelAll();
		// A day later the daily alarm fires again, so the chest notification reappears even after
		// cancelAll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
		assertEquals("Chest", shadowOf(notifications).getNotification(MainActivity.Notification_id)
				.extras.getString(Notification.EXTRA_TITLE));

		// The relaunch is expected to cancel both the scheduled alarms and the shown
		// notifications.
		Start.launch(null);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}
}

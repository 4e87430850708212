/*
 * Drives LocalNotification and its receiver on a shadowed AlarmManager and NotificationManager.
 * Scheduling sets an alarm, firing an alarm's intent posts the notification, and clearing removes
 * every alarm.
 */
package jp.obdanex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.moogle.permissionmanager.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    @Test
    public void scheduleFillsSixSlotsPostsOnAlarmAndClearsAll() {
        Context context = Robolectric.setupActivity(MainActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        long now = System.currentTimeMillis();
        LocalNotification.scheduleLocal(3600, "tick", "Title", "Body");
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        long ahead = first.triggerAtTime - now;
        // 3600 s means an alarm 3600000 ms ahead; the 10 s window allows for time passing between
        // reading the clock and scheduling.
        assertTrue(ahead >= 3600_000 && ahead < 3610_000);
        // The first notification uses request code 0.
        assertEquals(0, shadowOf(first.operation).getRequestCode());

        for (int i = 1; i <= 6; i++) {
            LocalNotification.scheduleLocal(60 * i, "tick", "Title " + i, "Body");
        }
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(6, scheduled.size());
        assertEquals(1, shadowOf(scheduled.get(0).operation).getRequestCode());

        Intent fired = shadowOf(first.operation).getSavedIntent();
        // The first alarm's saved intent is delivered to the receiver by hand, as the alarm would
        // deliver it.
        new LocalNotificationReceiver().onReceive(context, fired);
        // The notification's id is 3600, the same number as its delay in seconds.
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(3600);
        assertEquals("Title", shadowOf(posted).getContentTitle());
        assertEquals("Body", shadowOf(posted).getContentText());
        assertEquals("tick", posted.tickerText);
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, posted.defaults);
        // Tapping the notification opens pjl.
        assertEquals("jp.obdanex.butler.pjl", shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        LocalNotification.clearAllLocal();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}

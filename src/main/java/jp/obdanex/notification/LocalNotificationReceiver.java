/*
 * Receives the broadcast from a LocalNotification alarm and posts a system notification built from
 * its extras. Tapping the notification brings the app's launch activity to the front.
 */
package jp.obdanex.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class LocalNotificationReceiver extends BroadcastReceiver {
	private static final String TAG = LocalNotificationReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The id is the delay that scheduleLocal stored; it defaults to 0 if that extra is
		// missing. Two alarms with the same delay therefore share an id, and the later one
		// replaces the earlier one in the tray.
		int id = intent.getIntExtra("notification_id", 0);
	    String text = intent.getStringExtra("body");
	    // The "action" extra is shown as the notification title.
	    String title = intent.getStringExtra("action");
	    String ticker = intent.getStringExtra("ticker");
	    
	    final String packageName = context.getPackageName();
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        // REORDER_TO_FRONT brings an existing instance of the launch activity forward instead of
        // stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one content
        // PendingIntent, and each new one updates it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        PackageManager pm = context.getPackageManager();
        int iconResId = 0;
        ApplicationInfo app_info = null;
        try {
        	app_info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own info can't be read, no notification is posted.
            return;
        }
        // The application icon is used both as the small icon and, once decoded into a bitmap, as
        // the large icon.
        iconResId = app_info.icon;
        
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), iconResId);
        
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setTicker(ticker);
        notificationBuilder.setSmallIcon(iconResId);
        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setWhen(System.currentTimeMillis());
        // Only vibration and lights are enabled by default, so no default sound plays.
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        // Auto-cancel removes the notification from the tray once it is tapped.
        notificationBuilder.setAutoCancel(true);

        
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notificationBuilder.build());
	}

}

/*
 * Schedules delayed local notifications through AlarmManager and clears them. scheduleLocal packs
 * the texts into an intent for LocalNotificationReceiver. It registers that intent under the first
 * free request code from a fixed pool of six. clearAllLocal cancels every code in the same pool.
 * Both methods take the Context from Cocos2dxActivity.
 */
package jp.obdanex.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LocalNotification {
	private static final String TAG = LocalNotification.class.getSimpleName();
	
	/**
	 * These six request codes are the only alarm slots. Because PendingIntent matching ignores
	 * extras, a slot counts as taken whenever any pending broadcast exists under its code.
	 */
	private static final int[] requestList = new int[] { 0, 1, 2, 3, 4, 5 };

    /**
     * The delay also becomes the notification id. For example, 3600 fires in one hour with id 3600.
     */
    public static void scheduleLocal(int delaySeconds, String ticker, String action, String body) {
    	Context context = Cocos2dxActivity.getContext();
    	
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("ticker", ticker);
        intent.putExtra("notification_id", delaySeconds);
        intent.putExtra("action", action);
        intent.putExtra("body", body);
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The fire time is the current wall-clock time plus delaySeconds.
        calendar.add(Calendar.SECOND, delaySeconds);
        
        
        for (int requestCode : requestList) {
	        // FLAG_NO_CREATE only looks up an existing PendingIntent. A null result means the slot
	        // is free. If all six slots are taken, the loop ends without scheduling anything.
	        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
	        if (pending == null) {
	        	pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	        	final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP wakes the device at the wall-clock time. The break stops after the
                // first free slot, so each call uses at most one slot.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);
                break;
	        }
        }
        
    }

    
    public static void clearAllLocal() {
    	
    	Context context = Cocos2dxActivity.getContext();
    	AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    	Intent intent = new Intent(context, LocalNotificationReceiver.class);
    	
    	for (int requestCode : requestList) {
    		// FLAG_CANCEL_CURRENT builds a PendingIntent for each code whether or not one exists,
    		// so both the alarm and the intent can be cancelled by matching.
    		PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	    	try {
	    		alarm.cancel(pending);
	    		// Cancelling the PendingIntent itself frees the slot for later FLAG_NO_CREATE
	    		// lookups in scheduleLocal.
	    		pending.cancel();
	    	} catch (Exception e) {
	    		e.printStackTrace();
	            Log.e(TAG, "cancel error");
	        }
    	}
    }
    
}

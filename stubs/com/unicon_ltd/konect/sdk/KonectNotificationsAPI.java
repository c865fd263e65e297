/*
 * Stand-in for Fello's Konect notifications SDK, which is not here. A local notification is an
 * alarm, kept by its label, that launches the app with the notification in the intent;
 * processIntent hands such a launch to the callback.
 */
package com.unicon_ltd.konect.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class KonectNotificationsAPI {
    private static final String TAG = "KonectNotificationsAPI";
    private static final String EXTRA_LABEL = "konect_label";
    private static final String EXTRA_TEXT = "konect_text";
    private static Context context;
    private static IKonectNotificationsCallback callback;

    public static void initialize(Context context, IKonectNotificationsCallback callback) {
        KonectNotificationsAPI.context = context.getApplicationContext();
        KonectNotificationsAPI.callback = callback;
    }

    public static void setupNotifications() {
        Log.i(TAG, "setupNotifications()");
    }

    public static void processIntent(Intent intent) {
        String label = intent.getStringExtra(EXTRA_LABEL);
        if (label != null) {
            String text = intent.getStringExtra(EXTRA_TEXT);
            Map<String, String> notification = new HashMap<String, String>();
            notification.put("label", label);
            notification.put("text", text);
            callback.onLaunchFromNotification(label, text, new JSONObject(notification));
        }
    }

    public static void scheduleLocalNotification(String text, Date date, String label) {
        Log.i(TAG, "schedule " + label + " at " + date);
        alarmManager().set(AlarmManager.RTC_WAKEUP, date.getTime(), launch(label, text));
    }

    public static void cancelLocalNotification(String label) {
        alarmManager().cancel(launch(label, null));
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** One launch per label: the label is the intent's data, so a new one replaces the old. */
    private static PendingIntent launch(String label, String text) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setData(Uri.fromParts("konect", label, null));
        intent.putExtra(EXTRA_LABEL, label).putExtra(EXTRA_TEXT, text);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

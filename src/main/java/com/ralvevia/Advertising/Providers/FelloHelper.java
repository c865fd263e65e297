/*
 * Connects the activity to the Konect notifications SDK. doOnCreate registers a
 * FelloHelperNotificationsCallback and sets up notifications, and doOnResume hands the activity's
 * current intent to the SDK. The other two methods schedule or cancel a local notification, keyed
 * by a type string.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloHelper {
    private static final String TAG = "FelloHelper";

    public static void doOnCreate(Activity activity){
        Log.v(TAG, "doOnCreate()");
        IKonectNotificationsCallback callback = new FelloHelperNotificationsCallback();
        KonectNotificationsAPI.initialize(activity,callback);
        KonectNotificationsAPI.setupNotifications();
    }

    public static void doOnResume(Activity activity){
        Log.v(TAG, "doOnResume()");
        KonectNotificationsAPI.processIntent(activity.getIntent());
    }

    public static void showFelloLocalNotification(String text, int intervalSeconds, String type) {
        Log.d(TAG,"showFelloLocalNotification() label:" + type);
        // The delay is multiplied by 1000L, so the product is a long and large second counts don't
        // overflow int; for example, 90 seconds schedules the notification 90000 ms after the
        // current time.
        KonectNotificationsAPI.scheduleLocalNotification(text, new Date(System.currentTimeMillis() + intervalSeconds * 1000L), type);
    }

    public static void cancelFelloLocalNotification(String type) {
        Log.d(TAG,"cancelFelloLocalNotification() label:" + type);
        // Cancels by the same type string that was passed to showFelloLocalNotification.
        KonectNotificationsAPI.cancelLocalNotification(type);
    }
}

/*
 * Receives the Konect SDK callbacks that FelloHelper.doOnCreate registers: a launch from a
 * notification is logged with its type and text, while message launches and message updates are
 * ignored.
 */
package com.ralvevia.Advertising.Providers;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class FelloHelperNotificationsCallback implements IKonectNotificationsCallback {
    private static final String TAG = "FelloHelperNotificationsCallback";

    public void onLaunchFromNotification(String type, String inputText, JSONObject notification) {
        Log.v(TAG, "Notification detected :: id:" + type + " message:" + inputText);
    }

    public void onLaunchFromMessage(String type, String inputText, JSONObject message) {

    }

    public void onUpdateMessages() {

    }

}

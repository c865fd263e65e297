/*
 * Stand-in for the AMoAd ad SDK, which is not here: it only logs the device id it would send.
 */
package com.amoad.amoadsdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class AMoAdSdk {
    public static void sendUUID(Context context) {
        Log.i("AMoAdSdk", "sendUUID " + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}

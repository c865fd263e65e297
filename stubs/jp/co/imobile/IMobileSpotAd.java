/*
 * Stand-in for the i-mobile ad SDK, which is not here: it shows the named ad spot as a plain
 * dialog with a close button.
 */
package jp.co.imobile;

import android.app.Activity;
import android.app.AlertDialog;

public class IMobileSpotAd {
    public static void show(Activity activity, String spotId) {
        new AlertDialog.Builder(activity)
                .setTitle("i-mobile")
                .setMessage("Ad spot " + spotId)
                .setNegativeButton("Close", null)
                .show();
    }
}

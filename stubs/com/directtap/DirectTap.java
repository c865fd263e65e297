/*
 * Stand-in for the DirectTap ad SDK, which is not here: Starter only logs its settings, and the
 * finish screen is a plain quit dialog whose yes finishes the activity.
 */
package com.directtap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class DirectTap {
    private static final String TAG = "DirectTap";

    public static class Starter {
        private final String appCode;
        private int orientation;

        public Starter(Activity activity, String appCode) {
            this.appCode = appCode;
        }

        public void setFullScreenOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void start() {
            Log.i(TAG, "start appCode:" + appCode + " orientation:" + orientation);
        }
    }

    public static class FinishScreen {
        private final Activity activity;
        private boolean noWait;

        public FinishScreen(Activity activity) {
            this.activity = activity;
        }

        public FinishScreen setNoWait(boolean noWait) {
            this.noWait = noWait;
            return this;
        }

        public void show() {
            Log.i(TAG, "FinishScreen noWait:" + noWait);
            new AlertDialog.Builder(activity)
                    .setMessage("Quit the game?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }
}

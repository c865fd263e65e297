/*
 * Shows i-mobile ad spots by id; showWallAd reads its own id from resources, and other callers
 * pass theirs.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ralvevia.BlancoJump.R;

import jp.co.imobile.IMobileSpotAd;

public class IMobileHelper {
	private static final String TAG = "IMobileHelper";

	public static void showWallAd(Activity activity){
		showAd(activity, activity.getResources().getString(R.string.imobile_wall_spot));
	}

	/**
	 * Shows the i-mobile ad spot on the UI thread, so callers may be on any thread.
	 */
	public static void showAd(final Activity activity, final String spotId){
		Log.v(TAG, "showAd() :: spot ='" + spotId + "'");
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// When showAd is called off the UI thread, this runs later, so showAd may return
				// before the ad appears.
				IMobileSpotAd.show(activity, spotId);
			}
		});
	}
}

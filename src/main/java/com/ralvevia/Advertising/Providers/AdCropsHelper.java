/*
 * Holds empty hooks for an ad provider: doOnCreate does nothing and showAd only writes a verbose
 * log line.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class AdCropsHelper {
	private static final String TAG = "AdCropsHelper";
	private static AlertDialog ad;
	
	public static void doOnCreate(Activity activity){
		
	}
	
	public static void showAd(Activity activity){
		Log.v(TAG, "showAd()");		
	}
}

/*
 * Holds lifecycle hooks for AdStir: doOnCreate only logs the media code read from the
 * AdStir_MediaCode string resource, and the pause and destroy hooks do nothing.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ralvevia.BlancoJump.R;

public class AdStirHelper {
	private static String TAG = "AdStirHelper";
	
	
	public static void doOnCreate(Activity activity){
		Log.v(TAG, "doOnCreate() :: Initializing AdStir... ID ='" + activity.getResources().getString(R.string.AdStir_MediaCode) + "'");		
	}

	
	public static void doOnDestroy(Activity activity){		
	}
	
	
	public static void doOnPause(Activity activity){
	}

}

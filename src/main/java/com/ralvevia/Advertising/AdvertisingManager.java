/*
 * Relays the host activity's lifecycle and back key to static ad helpers. It keeps no state of its
 * own, so each method works only when the activity calls it from the matching callback, and
 * doOnCreate must come first.
 */
package com.ralvevia.Advertising;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ralvevia.Advertising.Providers.AMoAdHelper;
import com.ralvevia.Advertising.Providers.AdCropsHelper;
import com.ralvevia.Advertising.Providers.AdStirHelper;
import com.ralvevia.Advertising.Providers.DirectAdHelper;
import com.ralvevia.Advertising.Providers.FelloHelper;
import com.ralvevia.Advertising.Providers.HouseAdHelper;

/**
 * Passes the activity's lifecycle on to every ad provider helper that has that step.
 */
public class AdvertisingManager {

	/**
	 * Sets up every provider, then adds the icon ad row to frameLayout. SceneManager's other
	 * methods use that row, so this must run before them.
	 */
	public static void doOnCreate(Activity activity, FrameLayout frameLayout){
		AMoAdHelper.doOnCreate(activity);
		AdStirHelper.doOnCreate(activity);
		AdCropsHelper.doOnCreate(activity);
		DirectAdHelper.doOnCreate(activity);
		FelloHelper.doOnCreate(activity);
		HouseAdHelper.doOnCreate(activity);
		SceneManager.doOnCreate(activity, frameLayout);
	}

	/** No provider has a start step. */
	public static void doOnStart(Activity activity){
	}

	public static void doOnResume(Activity activity){
		FelloHelper.doOnResume(activity);
	}

	public static void doOnPause(Activity activity){
		AdStirHelper.doOnPause(activity);
	}

	/** No provider has a stop step. */
	public static void doOnStop(Activity activity){
	}

	public static void doOnDestroy(Activity activity){
		AdStirHelper.doOnDestroy(activity);
	}

	/**
	 * Only shows the exit ad; it does not finish the activity itself.
	 */
	public static void doOnBackPressed(Activity activity){
		SplashAdManager.showExitAd(activity);
	}
}

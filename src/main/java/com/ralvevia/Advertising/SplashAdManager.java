/*
 * Picks which ad the game asked for. The exit ad goes to DirectAdHelper; the others go to an
 * i-mobile spot whose id is read from string resources.
 */
package com.ralvevia.Advertising;

import android.app.Activity;

import com.ralvevia.Advertising.Providers.DirectAdHelper;
import com.ralvevia.Advertising.Providers.IMobileHelper;
import com.ralvevia.BlancoJump.R;

/**
 * Exit and optional ads that the game asks for; each is shown on the UI thread.
 */
public class SplashAdManager {

	public static void showExitAd(final Activity activity){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				DirectAdHelper.showFinishAd(activity);
			}
		});
	}

	public static void showIMobileExitAd(Activity activity){
		// IMobileHelper.showAd posts to the UI thread itself, so these methods need no
		// runOnUiThread of their own.
		IMobileHelper.showAd(activity, activity.getResources().getString(R.string.imobile_exit_spot));
	}

	public static void showIMobileOptionalAd(Activity activity){
		IMobileHelper.showAd(activity, activity.getResources().getString(R.string.imobile_optional_spot));
	}

	public static void showIMobileTextAd(Activity activity){
		IMobileHelper.showAd(activity, activity.getResources().getString(R.string.imobile_text_spot));
	}

	public static void showOptionalAdRank(Activity activity){
		IMobileHelper.showAd(activity, activity.getResources().getString(R.string.imobile_rank_spot));
	}

	/**
	 * optionalAdId picks an entry of imobile_optional_spots; an id outside it shows nothing.
	 */
	public static void showOptionalAd(Activity activity, int optionalAdId){
		String[] spots = activity.getResources().getStringArray(R.array.imobile_optional_spots);
		// The bounds check keeps a bad id from throwing. For example, 1 shows the second entry,
		// while -1 or a value equal to the array's length does nothing.
		if (optionalAdId >= 0 && optionalAdId < spots.length) {
			IMobileHelper.showAd(activity, spots[optionalAdId]);
		}
	}
}

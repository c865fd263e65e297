/*
 * Holds one static icon ad row that doOnCreate adds to the game's layout. setWindowSize and
 * setScene post their changes to the UI thread, where the row's size and its single child are
 * swapped.
 */
package com.ralvevia.Advertising;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvevia.Advertising.Providers.AMoAdHelper;
import com.ralvevia.Advertising.Providers.HouseAdIconRowHelper;

/**
 * The icon ad row in the game's frame layout. The game sizes it with setWindowSize and picks what
 * it shows with setScene; both may be called from any thread.
 */
public class SceneManager {
	/**
	 * Null until doOnCreate runs, so both setters need doOnCreate to have run first.
	 */
	private static FrameLayout iconAd;

	public static void doOnCreate(Activity activity, FrameLayout frameLayout){
		iconAd = new FrameLayout(activity);
		iconAd.setVisibility(View.GONE);
		frameLayout.addView(iconAd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * x and y are the row's width and height in pixels; the icon views fill it.
	 */
	public static void setWindowSize(Activity activity, final float x, final float y){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The casts drop fractions, e.g. 300.9 becomes 300. The WRAP_CONTENT params from
				// doOnCreate are replaced.
				iconAd.setLayoutParams(new FrameLayout.LayoutParams((int) x, (int) y));
			}
		});
	}

	/**
	 * Scene 1 shows the AMoAd icons, 2 the house ad icon row; any other scene hides the row.
	 */
	public static void setScene(final Activity activity, final int scene){
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Clearing first keeps at most one view in the row: the current scene's.
				iconAd.removeAllViews();
				if (scene == 1) {
					iconAd.addView(AMoAdHelper.getIconView(activity));
				} else if (scene == 2) {
					iconAd.addView(HouseAdIconRowHelper.getWebView(activity));
				}
				iconAd.setVisibility(scene == 1 || scene == 2 ? View.VISIBLE : View.GONE);
			}
		});
	}
}

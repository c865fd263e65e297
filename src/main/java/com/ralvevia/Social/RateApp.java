/*
 * Offers a review dialog and opens the app's store page. The dialog's yes button calls rate, and
 * the no button only closes it.
 */
package com.ralvevia.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralvevia.BlancoJump.R;

public class RateApp {

	/**
	 * Asks on the UI thread whether to review the app; yes opens its store page.
	 */
	public static void showRateDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
					.setTitle(R.string.rate_title)
					.setMessage(R.string.rate_message)
					.setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							rate(activity);
						}
					})
					.setNegativeButton(R.string.rate_no, null)
					.show();
			}
		});
	}

	public static void rate(Activity activity) {
		// The page is the market details page for the running package's name, so it follows
		// whichever app this is built into.
		ShareUtils.launchUrl(activity, "market://details?id=" + activity.getPackageName());
	}
}

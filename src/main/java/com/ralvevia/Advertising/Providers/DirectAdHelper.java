/*
 * Starts the DirectTap SDK with the app code read from the DirectAd_AppCode string resource, and
 * shows the SDK's finish-screen ad when showFinishAd is called.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;

import com.directtap.DirectTap;
import com.ralvevia.BlancoJump.R;

public class DirectAdHelper {

    public static void doOnCreate(Activity activity) {
	    // Create a Starter.
	    DirectTap.Starter starter = new DirectTap.Starter(
            activity,
	        activity.getResources().getString(R.string.DirectAd_AppCode)
        );

        // Full screen orientation setting.
	        starter.setFullScreenOrientation(2);

	    // Start DirectTap.
	    starter.start();
    }

    public static void showFinishAd(Activity activity){
	    new DirectTap.FinishScreen(activity).
	        setNoWait(false).
	        show();
    }


}

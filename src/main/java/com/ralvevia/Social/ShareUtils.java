/*
 * Opens links and shares scores through Android intents. launchUrl hands a URI to whatever app
 * views it. launchTwitter builds multi-line share text from string resources and sends it with a
 * plain-text ACTION_SEND, so any app that accepts text can take it. shareToSNS builds a shorter
 * English message with a store link made from the package name.
 */
package com.ralvevia.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ralvevia.BlancoJump.R;

public class ShareUtils {

	private final static String TAG = "ShareUtils";
	
	public static void launchUrl(Activity activity, String uri) {
		// Not wrapped in try, so ActivityNotFoundException reaches the caller when no app can view
		// the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		activity.startActivity(intent);
		
	}
	public static void launchTwitter(Activity activity ,int scene, long total, String advice) {
		
		Log.v(TAG,"launchTwitter()");

		// Spaces are removed so the app name forms one hashtag token.
		String strAppName = activity.getResources().getString(R.string.app_name).replaceAll(" ","");
		String strGame = activity.getResources().getString(R.string.share_utils_android_game) ;
		String strBestScore;
		// Scene 1 uses the best-score label; every other scene uses the plain score label.
		if( scene == 1) {
			strBestScore = activity.getResources().getString(R.string.share_utils_best_score);
		} else {
			strBestScore = activity.getResources().getString(R.string.share_utils_score);
		}
		// With total 120 the first line reads "<label> [120] <advice>", followed by the app and
		// game line, the iOS and Android store lines, and "#<name>".
		String twitterPost = strBestScore +" ["+ total +"] "+advice+"\n"+
							" ["+activity.getResources().getString(R.string.app_name)+"] "+strGame+"\n"+
							"[iOS] "+activity.getResources().getString(R.string.share_utils_ios_url)+"\n"+
							"[Android] "+activity.getResources().getString(R.string.share_utils_android_url)+"\n"+
							" #"+strAppName;

		try {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, twitterPost);
			// Started directly without a chooser; a launch failure is caught and only logged.
			activity.startActivity(intent);
		} catch (Exception e) {
			Log.d(TAG, "Twitter起動失敗 Error");
		}
	
		
	}
	@Deprecated
	public static void shareToSNS(Activity activity, long total, String advice) {
		String strAppName = activity.getResources().getString(R.string.app_name).replaceAll(" ","");
		// The hashtag uses the space-stripped name, and the link uses this app's package name.
		String twitterPost = "I just scored "
				+ total + " in #"
				+strAppName
				+ " https://play.google.com/store/apps/details?id="+activity.getPackageName();
		
		try {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, twitterPost);
			activity.startActivity(intent);
		} catch (Exception e) {
			Log.d("Twitter起動失敗", "Error");
		}
	}
	
}

/*
 * Offers the same two ranking calls as LobiRankingHelper, but both only log their arguments and
 * show or send nothing.
 */
package com.ralvevia.Social;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

public class RankPlatHelper {

	private final static String TAG = "RankPlatHelper";

	public static void rankingLeaderBoard(final FragmentActivity activity, int scene) {
		Log.v(TAG, "rankingLeaderBoard("+scene+")");
		
	}
	
	public static void rankingReportScore( final FragmentActivity activity, long total, int scene ) {
		Log.v(TAG, "rankingReportScore("+total+", "+scene+")");

		
	}
	
}

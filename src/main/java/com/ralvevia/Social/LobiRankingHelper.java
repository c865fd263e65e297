/*
 * Connects the game's ranking calls to the Lobi SDK. Showing the leaderboard first creates an
 * account when none is signed in and opens the ranking screen only after signup succeeds.
 * Reporting a score sends the total to the ranking id in resources, and only when already signed
 * in. scene is only logged.
 */
package com.ralvevia.Social;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.kayac.lobi.sdk.LobiCore;
import com.kayac.lobi.sdk.LobiCoreAPI;
import com.kayac.lobi.sdk.ranking.LobiRanking;
import com.kayac.lobi.sdk.ranking.LobiRankingAPI;
import com.ralvevia.BlancoJump.R;

import org.json.JSONObject;

public class LobiRankingHelper {

	private final static String TAG = "LobiRankingHelper";

	public static void rankingLeaderBoard(final FragmentActivity activity, int scene) {

		Log.v(TAG, "rankingLeaderBoard("+scene+")");
		if (!LobiCore.isSignedIn()) {
			Log.d("LobiSDK", "アカウントが作成されていません");
			// Signs up with the base name "NAME".
			LobiCoreAPI.signupWithBaseName("NAME", new LobiCoreAPI.APICallback() {
				@Override
				public void onResult(int status, JSONObject json) {
					
					// Any nonzero status leaves the ranking unshown and logs nothing.
					if(0 == status) {
						LobiRanking.presentRanking();
					}
					
				}
			});
		} else {
			LobiRanking.presentRanking();
		}
		
	}
	
	public static void rankingReportScore(FragmentActivity activity, long total, int scene ) {
		Log.v(TAG, "rankingReportScore("+total+")");
		
		// When not signed in, the score is dropped and no signup is attempted.
		if (!LobiCore.isSignedIn()) {
			Log.d("LobiSDK", "アカウントが作成されていません");
		} else {
			String rankingId = activity.getResources().getString(R.string.lobi_ranking_id);
			// The callback ignores status and response, so a failed send goes unseen.
			LobiRankingAPI.sendRanking(rankingId, total, new LobiCoreAPI.APICallback() {
				@Override
				public void onResult(int status, JSONObject res) {
					
				}
			});
		}
		
	}
	
}

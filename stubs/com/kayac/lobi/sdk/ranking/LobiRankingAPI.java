/*
 * Stand-in for the Lobi ranking and sign-in SDK, which is not here: keeps the best score sent
 * for each ranking id in the app's preferences and answers status 0.
 */
package com.kayac.lobi.sdk.ranking;

import android.content.Context;
import android.content.SharedPreferences;

import com.kayac.lobi.sdk.LobiCore;
import com.kayac.lobi.sdk.LobiCoreAPI;

import org.json.JSONObject;

import java.util.Collections;

public class LobiRankingAPI {
    public static void sendRanking(String rankingId, long score, LobiCoreAPI.APICallback callback) {
        SharedPreferences scores = scores();
        long best = Math.max(score, scores.getLong(rankingId, Long.MIN_VALUE));
        scores.edit().putLong(rankingId, best).commit();
        callback.onResult(0, new JSONObject(Collections.singletonMap(rankingId, best)));
    }

    static SharedPreferences scores() {
        return LobiCore.getContext().getSharedPreferences("lobi_ranking", Context.MODE_PRIVATE);
    }
}

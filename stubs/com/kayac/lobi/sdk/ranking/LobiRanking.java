/*
 * Stand-in for the Lobi ranking and sign-in SDK, which is not here: the ranking is a plain dialog
 * of the best scores kept for each ranking id.
 */
package com.kayac.lobi.sdk.ranking;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.kayac.lobi.sdk.LobiCore;

import java.util.Map;
import java.util.TreeMap;

public class LobiRanking {
    public static void presentRanking() {
        final StringBuilder ranking = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(LobiRankingAPI.scores().getAll()).entrySet()) {
            ranking.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                new AlertDialog.Builder(LobiCore.getContext())
                        .setTitle("Ranking")
                        .setMessage(ranking)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }
}

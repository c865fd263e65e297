/*
 * Keeps one leaderboard score in memory and mirrors it in a private SharedPreferences file.
 * loadLocal reads the stored score, or RESET (-999) when none exists. saveLocal writes the given
 * score unless it is NODATA or below RESET. Any negative value counts as empty.
 */
package com.ralvevia.Social.GooglePlayServices;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 最高値を SharedPreferences に保存する。
 */
public class GoodiaDefaultOutbox {
    private static final String PREFERENCES_NAME = "GoodiaDefaultOutbox";
    /**
     * NODATA and RESET are both negative, so isEmpty treats either one as no score.
     */
    private static final long NODATA = -998;
    private static final long RESET = -999;
    
    private static final String LEADERBOARD_WORLD_RANKING_NAME = "leaderboard_world_ranking";
    /**
     * -1 until loadLocal or saveLocal runs, so a new instance starts empty.
     */
    private long leaderboard_world_ranking = -1;
    
    boolean isEmpty() {
        return this.leaderboard_world_ranking < 0;
    }
    
    public void saveLocal( Context ctx ) {
        // Passes NODATA, which the first check rejects, so this overload writes nothing and leaves
        // the field unchanged.
        saveLocal( ctx, NODATA);
    }
    // NODATA と RESET 未満の値は保存しない
    public void saveLocal( Context ctx , long score ) {
        if ( score == NODATA ) {
            return;
        }
        // For example, -1000 is rejected, -999 is stored, and -1 or 500 are stored as given
        // without comparing to the current value.
        if ( score < RESET ) {
            return;
        }
        this.leaderboard_world_ranking = score;
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(LEADERBOARD_WORLD_RANKING_NAME, score);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
        
    }
    public void loadLocal( Context ctx ) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // On a fresh install the key is absent, so -999 is loaded and isEmpty returns true.
        this.leaderboard_world_ranking =  settings.getLong(LEADERBOARD_WORLD_RANKING_NAME, RESET);
        
    }
    /**
     * @return the leaderboard_world_ranking
     */
    public long getLeaderboard_world_ranking() {
        return leaderboard_world_ranking;
    }
    /**
     * @param leaderboard_world_ranking the leaderboard_world_ranking to set
     */
    public void setLeaderboard_world_ranking(long leaderboard_world_ranking) {
        // Changes only memory; saveLocal is needed to persist.
        this.leaderboard_world_ranking = leaderboard_world_ranking;
    } 
}

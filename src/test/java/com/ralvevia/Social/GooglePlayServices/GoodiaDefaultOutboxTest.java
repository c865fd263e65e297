/*
 * Checks the world ranking score that GoodiaDefaultOutbox saves locally and loads in a fresh
 * instance, so the value outlives the object.
 */
package com.ralvevia.Social.GooglePlayServices;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodiaDefaultOutboxTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private long loaded() {
        GoodiaDefaultOutbox outbox = new GoodiaDefaultOutbox();
        outbox.loadLocal(context);
        return outbox.getLeaderboard_world_ranking();
    }

    @Test
    public void keepsTheScoreAcrossInstancesIgnoringNoDataAndBelowReset() {
        // -999 is what loads when nothing has been saved.
        assertEquals(-999, loaded());
        new GoodiaDefaultOutbox().saveLocal(context, 500);
        GoodiaDefaultOutbox outbox = new GoodiaDefaultOutbox();
        // Neither the save without a score nor -1000, which is below -999, changes the stored 500;
        // -999 itself is saved.
        outbox.saveLocal(context);
        outbox.saveLocal(context, -1000);
        assertEquals(500, loaded());
        outbox.saveLocal(context, -999);
        assertEquals(-999, loaded());
    }
}

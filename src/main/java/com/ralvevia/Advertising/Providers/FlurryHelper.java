/*
 * Logs game events to Flurry; a game count becomes an event named GAME_COUNT_ plus the id, e.g.
 * GAME_COUNT_3.
 */
package com.ralvevia.Advertising.Providers;

import com.flurry.android.FlurryAgent;

public class FlurryHelper {

	public static void reportGameCountToFlurry(int counterId){
		FlurryAgent.logEvent("GAME_COUNT_" + counterId);
	}

	public static void reportFlurryWithEvent(String state){
		FlurryAgent.logEvent(state);
	}
}

/*
 * Stand-in for the Lobi ranking and sign-in SDK, which is not here: the account and the scores
 * sent are kept in the app's preferences, and the ranking is a plain dialog of them.
 */
package com.kayac.lobi.sdk;

import android.content.Context;

public class LobiCore {
    private static Context context;

    public static void setup(Context context) {
        LobiCore.context = context;
    }

    public static boolean isSignedIn() {
        return LobiCoreAPI.account().contains(LobiCoreAPI.USER);
    }

    /** The context given to setup, where the stand-in keeps its state. */
    public static Context getContext() {
        return context;
    }
}

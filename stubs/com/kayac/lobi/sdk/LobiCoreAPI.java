/*
 * Stand-in for the Lobi ranking and sign-in SDK, which is not here: sign-up keeps the account in
 * the app's preferences and answers status 0.
 */
package com.kayac.lobi.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Collections;

public class LobiCoreAPI {
    static final String USER = "user";

    public interface APICallback {
        void onResult(int status, JSONObject json);
    }

    public static void signupWithBaseName(String baseName, APICallback callback) {
        account().edit().putString(USER, baseName).commit();
        callback.onResult(0, new JSONObject(Collections.singletonMap(USER, baseName)));
    }

    static SharedPreferences account() {
        return LobiCore.getContext().getSharedPreferences("lobi_account", Context.MODE_PRIVATE);
    }
}

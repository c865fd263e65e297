/*
 * Fetches one JSON object of ad settings over HTTP when the activity is created and keeps it in a
 * static field. The getters then read single string values from that field.
 */
package com.ralvevia.Advertising;

import android.app.Activity;
import android.util.Log;

import com.ralvevia.BlancoJump.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Ad settings read from the JSON at the ralvevia_json_url setting. Every getter gives "" before a
 * load, and after a load that failed.
 */
public class CheckSplRalveviaJson {
	private static final String TAG = "CheckSplRalveviaJson";
	private static JSONObject json = new JSONObject();

	/**
	 * Reads the settings before it returns, as callers read the getters right after. The read runs
	 * on its own thread, since Android refuses network access on the UI thread.
	 */
	public static void doOnCreate(Activity activity){
		final String url = activity.getResources().getString(R.string.ralvevia_json_url);
		// A one-element array lets the anonymous reader hand its result back, since captured
		// locals must be final. It starts empty, so any failure leaves empty settings.
		final JSONObject[] loaded = { new JSONObject() };
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					ByteArrayOutputStream text = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// Copies the whole body; read gives -1 at the end of the stream, which stops
					// the loop.
					for (int n; (n = in.read(buffer)) > 0; ) {
						text.write(buffer, 0, n);
					}
					loaded[0] = new JSONObject(text.toString("UTF-8"));
				} catch (Exception e) {
					Log.w(TAG, "doOnCreate() :: no settings from " + url + ": " + e);
				}
			}
		});
		reader.start();
		try {
			// join waits until the read finishes or fails, so the caller blocks for the whole
			// fetch.
			reader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// The whole object is replaced, so a later load that fails also clears settings from an
		// earlier one.
		json = loaded[0];
		Log.v(TAG, "doOnCreate() :: settings " + json);
	}

	/**
	 * optString gives "" when the key is missing.
	 */
	public static String getRalveviaAdUrl(){
		return json.optString("ralvevia_ad_url");
	}

	public static String getRalveviaAppUrl(){
		return json.optString("ralvevia_app_url");
	}

	public static String getOwApplipromotion(){
		return json.optString("ow_applipromotion");
	}

	public static String getOwImobile(){
		return json.optString("ow_imobile");
	}
}

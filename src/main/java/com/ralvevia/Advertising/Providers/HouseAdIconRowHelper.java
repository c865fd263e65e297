/*
 * Returns a new transparent web view for the caller to place in its own layout; it loads the ad
 * URL from CheckSplRalveviaJson with JavaScript on and the app cache off. Unlike HouseAdHelper, it
 * does no connectivity check, sets no fixed height and adds no close button. It also centres the
 * page body each time a load finishes.
 */
package com.ralvevia.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvevia.Advertising.CheckSplRalveviaJson;

/**
 * Builds a new ad web view on each call; each view checks its links against the host of its own ad
 * URL.
 */
public class HouseAdIconRowHelper {
    private static final String TAG = "HouseAdIconRowHelper";
    
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView getWebView(final Activity activity) {
        TelephonyManager manager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getNetworkOperatorName().equals("")) {
        }
        
        CheckSplRalveviaJson.doOnCreate(activity);
        String url = CheckSplRalveviaJson.getRalveviaAdUrl();

        // Kept in a final local, so this view's link handler compares against this call's URL
        // rather than a shared static field.
        final String houseAdServer = Uri.parse(url).getHost();
        WebView webView = new WebView(activity);
        
        // Links to the ad server stay in the view, all others open externally
        webView.setWebViewClient(new WebViewClient() {  
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-host links return false and load inside the view. Other links, including
                // ones with no host, go to an ACTION_VIEW intent and return true so the view
                // doesn't load them. If no app can open the link, that is only logged.
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (host != null && host.equals(houseAdServer)) {
                    Log.v(TAG, "Ad reloaded on url: " + url);
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                        Log.v(TAG, "Opening a new url: " + url);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app opens url: " + url);
                    }
                    return true;
                }
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including same-host navigations, so each ad page
                // the view shows gets its body text centred.
                view.loadUrl("javascript:(function() { document.body.style.textAlign='center';})()");
            }
        });
        
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        webView.setBackgroundColor(0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        
        return webView;
    }
    
    
}

/*
 * Builds and controls one house-ad banner laid over the activity's window. doOnCreate creates a
 * hidden FrameLayout. Only when a mobile or Wi-Fi connection is active does it fill the layout
 * with a web view loading the ad URL from CheckSplRalveviaJson, plus a close button. The layout is
 * attached to the decor view in either case. showGenuineAd later hides or shows it on the UI
 * thread, so doOnCreate must run first, because showGenuineAd uses the static houseAd it creates.
 */
package com.ralvevia.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralvevia.Advertising.CheckSplRalveviaJson;
import com.ralvevia.BlancoJump.R;

import java.util.List;

public class HouseAdHelper {
	private static final String TAG = "HouseAdHelper";
	/**
	 * Set to true only after the web view has been added, so a request to show never makes an
	 * empty banner visible.
	 */
	private static boolean houseAdShow = false;
	/**
	 * Host of the loaded ad URL; the link handler compares each navigation against it to decide
	 * whether the link stays in the web view.
	 */
	private static String houseAdServer;
	/**
	 * Banner container shared by doOnCreate and showGenuineAd; it spans the full width and wraps
	 * its content in height.
	 */
	private static FrameLayout houseAd;
	
	@SuppressLint("SetJavaScriptEnabled")
	public static void doOnCreate(final Activity activity){
		houseAd = new FrameLayout(activity);
		FrameLayout.LayoutParams fparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        houseAd.setLayoutParams(fparam);
        // Starts hidden, so nothing appears until showGenuineAd is called with 1.
        houseAd.setVisibility(View.GONE);
		if (isOnline(activity)) {
			TelephonyManager manager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager.getNetworkOperatorName().equals("")) {
			}
			CheckSplRalveviaJson.doOnCreate(activity);
			String url = CheckSplRalveviaJson.getRalveviaAdUrl();			
			
	        WebView webView = new WebView(activity);
	        
	        // Links to the ad server stay in the view, all others open externally
	        webView.setWebViewClient(new WebViewClient() {  
                @Override  
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links whose host equals houseAdServer return false and load inside the view.
                    // Any other link, including one with no host, goes to an ACTION_VIEW intent
                    // and returns true so the view doesn't load it. If no app can open the link,
                    // that is only logged.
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
	        });
	        
	        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
	        Display     display     = windowManager.getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        display.getMetrics(metrics);
	        // Converts 100 density-independent pixels to device pixels, for example 200 at density
	        // 2.0; the cast drops any fraction.
	        int iconSize = (int) (100 * metrics.density);
	        
	        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
	        webView.setLayoutParams(params);
	        webView.loadUrl(url);
	        // Taken from the URL that was just loaded, so later navigations are compared against
	        // the ad's own host.
	        houseAdServer = Uri.parse(url).getHost();
	        webView.setBackgroundColor(0);
	        WebSettings settings = webView.getSettings();
	        settings.setJavaScriptEnabled(true);
	        settings.setAppCacheEnabled(false);
	        houseAd.addView(webView);
	        houseAdShow = true;

	        Button btn = new Button(activity);
	        // The close button is 80 by 80 raw pixels and isn't scaled by density, unlike the web
	        // view's height.
	        ViewGroup.LayoutParams bparam = new ViewGroup.LayoutParams(80, 80);
			
	        btn.setLayoutParams(bparam);
	        Drawable closeDrawable = activity.getResources().getDrawable(R.drawable.close_button);
	        btn.setBackgroundDrawable(closeDrawable);
	        btn.setOnClickListener(new View.OnClickListener(){
				@SuppressWarnings("deprecation")
				@Override
                public void onClick(View v) {
					// Closing only hides the banner; houseAdShow stays true, so showGenuineAd with
					// 1 can show it again.
					houseAd.setVisibility(View.GONE);				    	
                }
	        });
	        houseAd.addView(btn);
	        
		}
        // Runs whether or not the device is online, so the decor view holds the container in both
        // cases; the cast requires the root view to be a FrameLayout.
        View view = activity.getWindow().getDecorView();
        FrameLayout decorLayout = (FrameLayout) view.getRootView();

        decorLayout.addView(houseAd);
	}
	
	/**
	 * adFlag 0 hides the banner, and 1 shows it only if the web view was built; any other value
	 * does nothing. Visibility changes are posted through runOnUiThread because views may only be
	 * changed on the UI thread.
	 */
	public static void showGenuineAd(final Activity activity, int adFlag){
		Log.v(TAG, "showGenuineAd(adFlag) :: adFlag ='"+adFlag+"'");
		
		if(adFlag == 0){
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
                    houseAd.setVisibility(View.GONE);
				}
			});
		}
		else if(adFlag == 1){
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if (houseAdShow) {
                        houseAd.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}
	
	public static void genuineAdPreparation(final Activity activity){
	    Log.d(TAG, "genuineAdPreparation()");	    
	}
	
	/**
	 * Returns true only when there is an active network of mobile or Wi-Fi type; no active
	 * network, or any other type, counts as offline.
	 */
	private static boolean isOnline(Activity activity){
	    ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    if(ni != null){
                	    int networkType = ni.getType();
		        switch(networkType){
		        case ConnectivityManager.TYPE_MOBILE:   
		        case ConnectivityManager.TYPE_WIFI:   
		            Log.d("myTag", "NetworkInfo:" + ni.getTypeName());
		            return true;   
		        default:   
		            return false;   
		        }
	    } else{
	        return false;   
		}
        }
	
	/**
	 * Walks the installed applications and stops at the first package name that equals
	 * packagename; it returns false when none matches.
	 */
	private static boolean checkInstalled(Activity activity, String packagename){
		    PackageManager pm = activity.getPackageManager();
		    boolean isInstalled = false;
		    
	        List<ApplicationInfo> applications = pm.getInstalledApplications(0);
	        for (ApplicationInfo app : applications) {
		    	if (packagename.equals(app.packageName)){
	                isInstalled = true;
	                break;
		    	}
	        }
	        
	        return isInstalled;
	    }

}

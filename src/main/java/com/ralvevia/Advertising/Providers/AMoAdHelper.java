/*
 * Wraps the AMoAd SDK for an Android activity: doOnCreate sends the device UUID,
 * showAppliPromotion opens the SDK's wall activity, and the getIconView overloads build an icon ad
 * view. Each shorter getIconView overload fills its omitted arguments from the static defaults and
 * delegates to the five-argument version. That version packs the settings into a string map for
 * the view's constructor. setAmoadButton writes its arguments to the log and does nothing else.
 */
package com.ralvevia.Advertising.Providers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.amoad.amoadsdk.view.APSDKAdView;
import com.ralvevia.BlancoJump.R;

import java.util.HashMap;

public class AMoAdHelper {
	private static final String TAG = "AMoAdHelper";
	
	/**
	 * Defaults for the arguments that the shorter getIconView overloads omit; for example,
	 * getIconView(activity) builds one icon of size 57 with the title hidden and colour "#FFFFFF".
	 */
	private static int icons = 1;
	private static int iconSize = 57;
	private static boolean titleVisible = false;
	private static String titleColor = "#FFFFFF";

	
	/**
	 * init: sends the device UUID to AMoAd
	 */
	public static void doOnCreate(Activity activity){
		Log.v(TAG, "doOnCreate()");
		AMoAdSdk.sendUUID(activity);
	}
	
	/**
	 * show link to app walls
	 */
	public static void showAppliPromotion(Activity activity){
		Log.v(TAG, "showAppliPromotion() :: Showing the AMoAdSdkWallActivity"); 
		Intent intent = new Intent(activity, AMoAdSdkWallActivity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * アイコン広告
	 */
	public static APSDKAdView getIconView(Activity activity){
		return getIconView(activity, icons, iconSize, titleVisible, titleColor);
	}
	public static APSDKAdView getIconView(Activity activity, int icons){
		return getIconView(activity, icons, iconSize, titleVisible, titleColor);
	}
	public static APSDKAdView getIconView(Activity activity, int icons, int iconSize){
		return getIconView(activity, icons, iconSize, titleVisible, titleColor);
	}
	public static APSDKAdView getIconView(Activity activity, int icons, int iconSize, boolean titleVisible){
		return getIconView(activity, icons, iconSize, titleVisible, titleColor);
	}
	/**
	 * Every setting is passed to the view as a string: iconSize goes in as "isz" and iconSize + 10
	 * as "iuz", so the default 57 gives "57" and "67", and the boolean becomes "true" or "false"
	 * under "idt". The app key comes from the AMoAd_IconAppKey string resource, and the view fills
	 * its parent FrameLayout on both axes.
	 */
	public static APSDKAdView getIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor) {
		HashMap<String, String> dic = new HashMap<String, String>();
		dic.put("isz", Integer.toString(iconSize) );
		dic.put("iuz", Integer.toString(iconSize + 10) );
		if (titleVisible) {
			dic.put("idt", "true");
		} else {
			dic.put("idt", "false");
		}
		dic.put("fsz", "10px"); // 文字サイズ
		dic.put("itc", titleColor); //文字色（16進数）
		APSDKAdView view = new APSDKAdView(activity, activity.getResources().getString(R.string.AMoAd_IconAppKey), icons, dic);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		view.setLayoutParams(params);
		return view;
	}
	
	/**
	 * only logs the requested button settings
	 */	
	public static void setAmoadButton(Activity activity, int amoadButtonNum, boolean amoadButtonVisible, float amoadButtonX, float amoadButtonY, float amoadButtonWidth, float amoadButtonHeight){
		Log.v(TAG,"setAmoadButton:" + amoadButtonNum + "_" + amoadButtonVisible + "_" + amoadButtonX + "_" + amoadButtonY + "_" + amoadButtonWidth + "_" + amoadButtonHeight);
	}

}

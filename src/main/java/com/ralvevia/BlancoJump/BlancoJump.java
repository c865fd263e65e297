/*
 * Hosts the native game inside a Cocos2d-x activity and bridges it to Java-side advertising,
 * sharing, analytics, notification, ranking and review helpers. The static initializer loads the
 * native library, and onCreate stores the activity in a static field that the static bridge
 * methods pass to the helpers. Lifecycle callbacks are forwarded to AdvertisingManager, and
 * onDestroy ends the process. The bridge methods depend on onCreate having run first, because
 * before that the shared activity field is still null.
 */
package com.ralvevia.BlancoJump;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.kayac.lobi.sdk.LobiCore;
import com.ralvevia.Advertising.AdvertisingManager;
import com.ralvevia.Advertising.CheckSplRalveviaJson;
import com.ralvevia.Advertising.Providers.AMoAdHelper;
import com.ralvevia.Advertising.Providers.AdCropsHelper;
import com.ralvevia.Advertising.Providers.FelloHelper;
import com.ralvevia.Advertising.Providers.FlurryHelper;
import com.ralvevia.Advertising.Providers.HouseAdHelper;
import com.ralvevia.Advertising.Providers.IMobileHelper;
import com.ralvevia.Advertising.SceneManager;
import com.ralvevia.Advertising.SplashAdManager;
import com.ralvevia.Social.LobiRankingHelper;
import com.ralvevia.Social.RateApp;
import com.ralvevia.Social.ShareUtils;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class BlancoJump extends Cocos2dxActivity {
    private static final String TAG = "BlancoJump";
    /**
     * Shared by every static bridge method below and assigned in onCreate; until then, helpers
     * called through these methods receive null.
     */
    private static FragmentActivity activity = null;
	
    //ゲームの続きから or 最初からのををJavaで選択するのは
    static public native int continueToGame(boolean isReturn);
    static public native float windowSizeX();
    static public native float windowSizeY();

    static { System.loadLibrary("game"); }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Assigned before AdvertisingManager.doOnCreate and LobiCore.setup so both receive the
        // activity rather than null.
        activity = me;
    	
		AdvertisingManager.doOnCreate(activity, mFrameLayout);
    	
        // Makes the hardware volume keys adjust the music stream while this activity is in front,
        // instead of the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        LobiCore.setup(activity);
        
        // The result is only logged here; startup continues the same way offline.
        if(isOnline()) {
        	Log.d(TAG,"online");
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        AdvertisingManager.doOnStart(activity);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
		AdvertisingManager.doOnResume(activity);
    }
    
    @Override
    protected void onPause() {
		// Pause, stop and destroy forward to the ad manager before the superclass call, while
		// start and resume forward after it, so ad code always runs while the activity is still in
		// its running state.
		AdvertisingManager.doOnPause(activity);
        super.onPause();
    }

    @Override
    protected void onStop() {
		AdvertisingManager.doOnStop(activity);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
		AdvertisingManager.doOnDestroy(activity);
        super.onDestroy();
        // Runs after super.onDestroy so the activity's own teardown completes before the process
        // is ended.
        Cocos2dxHelper.terminateProcess();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this newest intent rather
        // than the launching one.
        setIntent(intent);
    }
    
    @Override
    public void onBackPressed() {
    	// super is not called, so the default finish-on-back does not happen here; what back does
    	// is decided entirely by AdvertisingManager.
    	AdvertisingManager.doOnBackPressed(activity);
    }
    
    @Override
    protected void onActivityResult(int iRequestCode, int iResultCode, Intent iIntent) {
        super.onActivityResult(iRequestCode, iResultCode, iIntent);
    }
    /** end LifeCycle method.*/
    
    /**
     * JNI call method
     */
    public static void showIconAd(int scene){
    	SceneManager.setScene(activity, scene);
    }
    
    public static void vibrate(){
    }

    public static void setWindowSize(float x,float y) {
    	SceneManager.setWindowSize(activity, x, y);
    }
    
    @Deprecated
	public static void showAd(){
	}
    
// 好きかも？！ AMoAd JNI call methods.
	public static void setAmoadButton(int type, boolean visible, float x, float y,float width,float height){
		AMoAdHelper.setAmoadButton(activity, type, visible, x, y, width, height);
	}
    
//RalveVia MoreApps JNI call method
    public static void launchUrl(String url) {
    	Log.i(TAG, "launchUrl() path: " + url);
    	// The url argument is only compared and never opened: the sentinel value tries a URL read
    	// from CheckSplRalveviaJson, and every other value goes straight to the fixed store search
    	// below.
    	if(url.equals("3rdKindMoreApps")) {
    		String path = CheckSplRalveviaJson.getRalveviaAppUrl();
    		// A non-empty configured path is opened and returns; an empty one falls through to the
    		// store search.
    		if(!path.isEmpty() && !path.equals("")) {
    			Log.i(TAG, "launchUrl() new path: " + path);
    			ShareUtils.launchUrl(activity, path);
    			return;
    		}
    	}
	    ShareUtils.launchUrl(activity, "market://search?q=pub:3rdKind%20Inc.");
    }
    
//Share message to twitter
	public static void launchTwitter(int scene, long score,String suffix){
		ShareUtils.launchTwitter(activity, scene, score, suffix);
	}
	
	/**
	 * systemダイアログからシェア
	 */
	public static void shareToSNS(long i_score,String title){
		ShareUtils.shareToSNS(activity, i_score, title);
	}
    
// genuineAd JNI call method
    public static void genuineAdPreparation(){
    	HouseAdHelper.genuineAdPreparation(activity);
    }

    public static void showGenuineAd(int adFlag){
    	HouseAdHelper.showGenuineAd(activity, adFlag);
 		
    }
    
//Fello LocalNotification JNI call method
    public static void showFelloLocalNotification(String message, int delayHours,String category){
    	FelloHelper.showFelloLocalNotification(message, delayHours, category);
    }
    
    public static void cancelFelloLocalNotification(String category){
    	FelloHelper.cancelFelloLocalNotification(category);
    }
    
//Flurry repoert to analytics
    public static void reportGameCountToFlurry(int counterId){
    	FlurryHelper.reportGameCountToFlurry(counterId);
    }
    
    public static void reportFlurryWithEvent(String state){
    	FlurryHelper.reportFlurryWithEvent(state);
    }
    
//Ranking method
    public static void rankingLeaderBoard(int mode){
    	LobiRankingHelper.rankingLeaderBoard(activity, mode);
    }
    public static void rankingReportScore(long score,int mode){
    	LobiRankingHelper.rankingReportScore(activity, score, mode);
    }
     
//i-Mobile(insert-ad) JNIのメソッドの呼び出し
	/**
	 * Exit visual advertise method
	 */
	public static void showExitAd(){
		SplashAdManager.showExitAd(activity);
	}
	public static void showOptionalAdRank(){
		SplashAdManager.showOptionalAdRank(activity);
	}
	public static void showOptionalAd(int optionalAdId){
		SplashAdManager.showOptionalAd(activity, optionalAdId);
	}
	
	public static void showIMobileOptionalAd(){
		SplashAdManager.showIMobileOptionalAd(activity);
	}
	public static void showIMobileExitAd(){
		SplashAdManager.showIMobileExitAd(activity);
	}
	public static void showIMobileTextAd() {
		SplashAdManager.showIMobileTextAd(activity);
	}
	
//RateApp JNI call method 
	public static void showReviewPopup(){
		RateApp.showRateDialog(me);
	}

	/**
	 * アプリレビュー画面
	 */
	public static void showReview(){
		RateApp.rate(me);
	}

//wall-ad JNI call method
    public static void showWallAd(){ 	
    	Log.d(TAG, "showWallAd");
    	// Each config value of "100" forces one provider, with the promotion checked first, so it
    	// wins when both are "100". Otherwise nextInt(10) yields 0 to 9, and the five even values
    	// pick the promotion while the five odd ones pick the wall ad, giving an even split; for
    	// example, 7 is odd and shows the wall ad.
    	String owAppliPromotion = CheckSplRalveviaJson.getOwApplipromotion();
    	String owIMobile = CheckSplRalveviaJson.getOwImobile();
    	if(owAppliPromotion.equals("100")){
    		showAppliPromotion();
    	} else if(owIMobile.equals("100")){
    		showIMobileWallAd();
    	} else {
    		Random random = new Random();
    		int randNums = random.nextInt(10);
    		if(randNums%2==0){
    			showAppliPromotion();
    		} else {
    			showIMobileWallAd();
    		}
    	}
    }

// ONE by AMoAd JNI call method.
	public static void showAppliPromotion() {
		AMoAdHelper.showAppliPromotion(activity);
	}
    
// AdCrops JNI call methods.
	public static void showAdcropsWallAd() {
		AdCropsHelper.showAd(activity);
	}
// i-mobile JNI call method. 
	public static void showIMobileWallAd() {
		IMobileHelper.showWallAd(activity);
	}
    
	/**
	 * Returns the text between the first 「 and the next 」. For "新作「Foo」登場", splitting on 「 gives
	 * element 1 "Foo」登場", and splitting that on 」 gives "Foo". A title without 「 makes index 1
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private String getAppName(String title){
		Log.d(TAG,"title:"+title);
		String afterOpeningBracket = title.split("「")[1];
		String [] nameParts = afterOpeningBracket.split("」");
		Log.d(TAG,"nameParts[0]:"+nameParts[0]);
		return nameParts[0];
	}
	
	/**
	 * Scans every installed application for an exact package name match and stops at the first
	 * hit; a null name never matches, so the result is false.
	 */
	private boolean checkInstalled(String packageName) {
		boolean installed = false;
		PackageManager pm = getPackageManager();

		List<ApplicationInfo> applicationList = pm.getInstalledApplications(0);

		for (ApplicationInfo info : applicationList) {

			if (packageName != null) {
			    if (packageName.equals(info.packageName)) {
			        installed = true;
			        break;
			    }
			}
		}
		return installed;
	}
	
	/**
	 * Counts only Wi-Fi and mobile data as online, so other network types and the case with no
	 * active network both return false.
	 */
	public boolean isOnline() {
	    boolean online = false;
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo info = cm.getActiveNetworkInfo();
	    if (info != null) {
	        int nType = info.getType();
	        if (nType == ConnectivityManager.TYPE_WIFI || nType == ConnectivityManager.TYPE_MOBILE) {
	        	Log.d("myTag", "NetworkInfo:" + info.getTypeName());
	            online = true;
	        }
	    }
	    return online;
	}
	
	/**
	 * The Japanese texts are used only when the default locale equals Locale.JAPAN, which means
	 * language and country must both match; any other locale gets the English texts. Both branches
	 * behave the same: the positive button logs an analytics event tagged with the name extracted
	 * from title and opens url with ACTION_VIEW, while the negative button does nothing beyond the
	 * dialog's own dismissal.
	 */
	private void createRecomDialog(final String title, final String url) {
		 AlertDialog.Builder adb = new AlertDialog.Builder(this);
		 if(Locale.getDefault().equals(Locale.JAPAN)){
			 adb.setTitle("お知らせ");
			 adb.setMessage(title);
			 
			 adb.setPositiveButton("はい",
			   new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			     // getAppName runs at tap time, so title must contain the 「」 brackets or this
			     // click throws.
			     FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
			     Uri uri = Uri.parse(url);
			     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			     startActivity(intent);
			    }
			   });

			   adb.setNegativeButton("いいえ",
			   new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {}
			   });
		 } else {
			 adb.setTitle("Hot News!");
			 adb.setMessage(title);
			 
			 adb.setPositiveButton("YES",
			   new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
				 FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
			     Uri uri = Uri.parse(url);
			     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			     startActivity(intent);
			    }
			   });
			   adb.setNegativeButton("NO",
			   new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {}
			   });
		 }
		 
		 AlertDialog ad = adb.create();
		 ad.show();
	}
	
}

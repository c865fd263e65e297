/*
 * Drives BlancoJump's static entry points under Robolectric. Each test serves its own settings
 * file over HTTP and reads results from shadows: started intents, dialogs, alarms and logs. Calls
 * from the test thread reach the UI thread at once, since runOnUiThread runs its task directly
 * when already on that thread; idle is needed only for work posted to the looper.
 */
package com.ralvevia.BlancoJump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.amoad.amoadsdk.view.APSDKAdView;
import com.ralvevia.BlancoJump.rankplat.RankingDialogFragment;
import com.ralvevia.BlancoJump.rankplat.RankingPageDialogFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.ConfigServer;

/** The jobs of BlancoJump's static methods, called as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class BlancoJumpTest {
    /**
     * Every settings file names this house ad page; the tests only check that web views were asked
     * to load it.
     */
    private static final String AD_URL = "http://localhost:8086/house_ad.html";

    /**
     * A new folder per test, so each test serves only the settings it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private ActivityController<BlancoJump> controller;
    private BlancoJump activity;

    @Before
    public void startServer() throws IOException {
        // The server serves the folder root, where start writes ralvevia.json.
        server = ConfigServer.start(folder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BlancoJump start(String appUrl, String owAppliPromotion, String owIMobile) throws IOException {
        // Built by concatenation with no escaping, so the arguments must not contain quotes. For
        // example, start() writes ow_applipromotion "0" and ow_imobile "100".
        String json = "{\"ralvevia_ad_url\":\"" + AD_URL + "\",\"ralvevia_app_url\":\"" + appUrl
                + "\",\"ow_applipromotion\":\"" + owAppliPromotion + "\",\"ow_imobile\":\"" + owIMobile + "\"}";
        // Written before setup, because the activity reads its settings while it is created.
        Files.write(folder.getRoot().toPath().resolve("ralvevia.json"), json.getBytes(StandardCharsets.UTF_8));
        // Calling start again in one test builds a fresh activity that reads the file anew, which
        // lets a test switch settings.
        controller = Robolectric.buildActivity(BlancoJump.class).setup();
        activity = controller.get();
        return activity;
    }

    private BlancoJump start() throws IOException {
        return start("https://example.com/apps", "0", "100");
    }

    private static void idle() {
        // Runs tasks queued on the main looper, such as dialogs shown through posted work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Removes and returns a started intent, or null when none is left, so each call consumes
        // one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String latestDialogMessage() {
        // Throws if no alert dialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idles after the click so that work posted by the button's listener also runs.
        idle();
    }

    private void keepsALinkThatNoAppOpens(WebView ad) {
        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The client must still return true, swallowing it. The setting
        // stays on for the rest of the test.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "noapp://ad"));
    }

    private FrameLayout houseAdOverlay() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Assumes the house ad overlay is the last view added to the decor view.
        return (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void runsThroughItsLifecycle() throws IOException {
        start();
        FrameLayout overlay = houseAdOverlay();
        // The overlay preloads the ad page while it is still hidden.
        assertEquals(AD_URL, shadowOf((WebView) overlay.getChildAt(0)).getLastLoadedUrl());
        assertEquals(View.GONE, overlay.getVisibility());

        controller.pause().stop().destroy();
        // Tearing the activity down kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void iconAdFollowsTheScene() throws IOException {
        start();
        // 300 by 80 pixels, which the row takes exactly because the casts have no fraction to drop
        // here.
        BlancoJump.setWindowSize(300, 80);
        BlancoJump.showIconAd(1);
        // The row that SceneManager adds is the game layout's first child.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout row = (FrameLayout) game.getChildAt(0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(300, row.getLayoutParams().width);
        assertEquals(80, row.getLayoutParams().height);
        assertTrue(row.getChildAt(0) instanceof APSDKAdView);

        BlancoJump.showIconAd(2);
        // Scene 2 replaces the AMoAd view rather than adding beside it.
        assertEquals(1, row.getChildCount());
        assertEquals(AD_URL, shadowOf((WebView) row.getChildAt(0)).getLastLoadedUrl());
        keepsALinkThatNoAppOpens((WebView) row.getChildAt(0));

        BlancoJump.showIconAd(0);
        // Scene 0 clears the row and adds no new view.
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void moreAppsOpensTheConfiguredUrlElseTheStoreSearch() throws IOException {
        start();
        // 3rdKindMoreApps opens ralvevia_app_url from the settings. Any other name falls back to
        // the store search for the publisher, with the space encoded as %20.
        BlancoJump.launchUrl("3rdKindMoreApps");
        assertEquals("https://example.com/apps", nextStarted().getDataString());
        BlancoJump.launchUrl("other");
        assertEquals("market://search?q=pub:3rdKind%20Inc.", nextStarted().getDataString());

        // With the server down, the next load fails, the app URL reads as "", and the store search
        // is used again.
        server.stop(0);
        start();
        BlancoJump.launchUrl("3rdKindMoreApps");
        assertEquals("market://search?q=pub:3rdKind%20Inc.", nextStarted().getDataString());
    }

    @Test
    public void sharesTheScore() throws IOException {
        start();
        // A first argument of 1 gives a "Best score" post and 0 gives a plain "Score" one; the
        // text ends with the hashtag.
        BlancoJump.launchTwitter(1, 120, "Jump!");
        String post = nextStarted().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(post, post.startsWith("Best score [120] Jump!\n [BlancoJump] Android game"));
        assertTrue(post, post.endsWith(" #BlancoJump"));
        BlancoJump.launchTwitter(0, 7, "");
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).startsWith("Score [7]"));

        // shareToSNS sends an ACTION_SEND intent whose text carries the score and the store link.
        BlancoJump.shareToSNS(42, "title");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I just scored 42 in #BlancoJump https://play.google.com/store/apps/details?id=com.ralvevia.BlancoJump",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void houseAdShowsHidesAndCloses() throws IOException {
        start();
        // Prepares the overlay, whose child 0 is the ad web view and child 1 its close button.
        BlancoJump.genuineAdPreparation();
        FrameLayout overlay = houseAdOverlay();
        BlancoJump.showGenuineAd(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ((Button) overlay.getChildAt(1)).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // After a close, 1 shows the overlay again and 0 hides it.
        BlancoJump.showGenuineAd(1);
        BlancoJump.showGenuineAd(0);
        assertEquals(View.GONE, overlay.getVisibility());
        keepsALinkThatNoAppOpens((WebView) overlay.getChildAt(0));
    }

    @Test
    public void localNotificationIsScheduledCancelledAndHandedBack() throws IOException {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        long before = System.currentTimeMillis();
        // Delays are in seconds: 3600 must set an alarm one hour after the call, bounded by the
        // clock readings taken before and after it.
        BlancoJump.showFelloLocalNotification("Come back!", 3600, "daily");
        BlancoJump.showFelloLocalNotification("Jump again!", 60, "short");
        // Cancelling by id removes only the "short" alarm.
        BlancoJump.cancelFelloLocalNotification("short");
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime >= before + 3600_000L && alarm.triggerAtTime <= System.currentTimeMillis() + 3600_000L);

        // Starting a new activity with the alarm's intent makes the notification callback log the
        // id and message the alarm was scheduled with.
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildActivity(BlancoJump.class, launch).setup();
        assertEquals("Notification detected :: id:daily message:Come back!",
                ShadowLog.getLogsForTag("FelloHelperNotificationsCallback").get(0).msg);
    }

    @Test
    public void reportsToFlurry() throws IOException {
        start();
        BlancoJump.reportGameCountToFlurry(3);
        BlancoJump.reportFlurryWithEvent("GAME_OVER");
        // Each call shows up as one logEvent line under the FlurryAgent tag, in call order.
        assertEquals("logEvent GAME_COUNT_3", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
        assertEquals("logEvent GAME_OVER", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
    }

    @Test
    public void rankingSignsUpThenKeepsTheBestScore() throws IOException {
        start();
        // The first score only signs the player up, so the leaderboard shows an empty message.
        BlancoJump.rankingReportScore(50, 1);
        BlancoJump.rankingLeaderBoard(1);
        idle();
        assertEquals("", latestDialogMessage());

        BlancoJump.rankingReportScore(120, 1);
        // Of 120 and then 80, the board keeps the best, 120.
        BlancoJump.rankingReportScore(80, 1);
        BlancoJump.rankingLeaderBoard(1);
        idle();
        assertEquals("best_score: 120\n", latestDialogMessage());
    }

    @Test
    public void exitAndOptionalAdsShowTheirSpots() throws IOException {
        start();
        BlancoJump.showOptionalAdRank();
        // Each i-mobile call shows a dialog naming its spot, so the message tells which spot was
        // used.
        assertEquals("Ad spot rank", latestDialogMessage());
        BlancoJump.showOptionalAd(1);
        // Id 1 picks the second entry of imobile_optional_spots.
        assertEquals("Ad spot optional_2", latestDialogMessage());
        BlancoJump.showIMobileOptionalAd();
        assertEquals("Ad spot optional", latestDialogMessage());
        BlancoJump.showIMobileExitAd();
        assertEquals("Ad spot exit", latestDialogMessage());
        BlancoJump.showIMobileTextAd();
        assertEquals("Ad spot text", latestDialogMessage());
        AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
        // Ids out of range, here 3 and -1, show no new dialog.
        BlancoJump.showOptionalAd(3);
        BlancoJump.showOptionalAd(-1);
        assertEquals(text, ShadowAlertDialog.getLatestAlertDialog());

        BlancoJump.showExitAd();
        // The exit ad asks whether to quit.
        assertEquals("Quit the game?", latestDialogMessage());
    }

    @Test
    public void reviewPopupOpensTheStorePageOnYesOnly() throws IOException {
        start();
        BlancoJump.showReviewPopup();
        click(DialogInterface.BUTTON_NEGATIVE);
        // Pressing no on the review dialog starts nothing.
        assertNull(nextStarted());
        BlancoJump.showReviewPopup();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.ralvevia.BlancoJump", nextStarted().getDataString());
        // showReview skips the dialog and opens the store page at once.
        BlancoJump.showReview();
        assertEquals("market://details?id=com.ralvevia.BlancoJump", nextStarted().getDataString());
    }

    @Test
    public void wallAdFollowsTheConfig() throws IOException {
        // A first argument of "" leaves no app URL, and ow_applipromotion "100" sends the wall ad
        // to the AMoAd wall activity.
        start("", "100", "100");
        BlancoJump.showWallAd();
        assertEquals(AMoAdSdkWallActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With ow_applipromotion "0" and ow_imobile "100", it shows the i-mobile wall spot and
        // starts nothing.
        start("", "0", "100");
        BlancoJump.showWallAd();
        assertNull(nextStarted());
        assertEquals("Ad spot wall", latestDialogMessage());

        // With both set to "0", twenty calls must start some activity and also show i-mobile more
        // than once, so either outcome can happen.
        start("", "0", "0");
        for (int i = 0; i < 20; i++) {
            BlancoJump.showWallAd();
        }
        assertNotNull(nextStarted());
        assertTrue(ShadowLog.getLogsForTag("IMobileHelper").size() > 1);
    }

    @Test
    public void backAsksBeforeQuitting() throws IOException {
        start();
        // Back shows the quit dialog; only its positive button finishes the activity.
        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankPlatDialogsDismissOnOkAndCancel() throws IOException {
        start();
        // Both ranking dialogs are support fragments; idle lets the fragment transaction run
        // before the dialog is looked up.
        RankingDialogFragment.newInstance("key", 120, 1).show(activity.getSupportFragmentManager());
        idle();
        android.app.Dialog ranking = ShadowDialog.getLatestDialog();
        assertTrue(ranking.isShowing());
        ranking.findViewById(R.id.button_ok).performClick();
        assertFalse(ranking.isShowing());

        RankingPageDialogFragment.newInstance("key").show(activity.getSupportFragmentManager());
        idle();
        android.app.Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // The page dialog closes on its ng button.
        page.findViewById(R.id.button_ng).performClick();
        assertFalse(page.isShowing());
    }
}

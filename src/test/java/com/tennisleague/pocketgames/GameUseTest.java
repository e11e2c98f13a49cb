/*
 * Checks what GameUse passes to the SDK classes and back to the game's natives, as those classes
 * and ShadowCallCPlusPlus record it after start() launches AppActivity. Most tests clear natives()
 * after start, so only their own trackADEvent and callback calls are compared, in order. Ad tests
 * load through SDKAgent.loadAd and read the recorded calls and flags. Other tests compare Adjust
 * tokens and the UMGameAgent and MobclickAgent records, or cover preferences, server config, the
 * exit dialog, rating and device helpers.
 */
package com.tennisleague.pocketgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.magicseven.lib.SDKAgent;
import com.magicseven.lib.ads.model.AdBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import sdk.gamelg.GameUse;

public class GameUseTest extends AppTestBase {

    @Test
    public void startJoinsTheGameAndTheAdSdk() {
        ActivityController<AppActivity> app = start();
        // start alone produces these three interstitial events at position 0, in exactly this
        // order.
        assertEquals(Arrays.asList("trackADEvent(interstitial, 0, 0)", "trackADEvent(interstitial, 4, 0)",
                "trackADEvent(interstitial, 0, 0)"), natives());
        // containsAll ignores order and extra calls, so only presence is checked.
        assertTrue(SDKAgent.calls.containsAll(Arrays.asList("onCreate", "showInterstitial(home)", "onLoadAds", "onResume")));
        assertTrue(SDKAgent.homeShowInterstitial);
        // pause and destroy reach SDKAgent through AppActivity's forwarding to GameUse.
        app.pause().destroy();
        assertTrue(SDKAgent.calls.containsAll(Arrays.asList("onPause", "onDestroy")));
    }

    @Test
    public void interstitialShowsByModeAndPageAndIsSkippedAtStartWhenCost() {
        start();
        SDKAgent.loadAd("interstitial", "pause");
        // Loaded for "pause": page 3 now has an interstitial and page 2 does not.
        assertTrue(GameUse.hasInterstitial(3));
        assertFalse(GameUse.hasInterstitial(2));
        GameUse.showInterstitial(1, 3);
        GameUse.showInterstitial(2, 8);
        GameUse.showInterstitial(7, 9);
        // Page 3 reaches the SDK as pause and page 8 as success, each with its mode; mode 7 on
        // page 9 arrives as showInterstitial(failed) with no flag or mode.
        assertTrue(SDKAgent.calls.containsAll(Arrays.asList(
                "showInterstitial(true, 1, pause)", "showInterstitial(true, 2, success)", "showInterstitial(failed)")));
        // Exactly one Adjust event is tracked across the three shows, and the show used up the
        // pause interstitial.
        assertEquals(Arrays.asList("2w5j62"), adjustTokens());
        assertFalse(GameUse.hasInterstitial(3));

        // CostEnoughDollar(true) clears the home flag at once; it is stored under "cost", as
        // serverConfigCostAndDeviceHelpers shows, so the next start also skips the home
        // interstitial.
        GameUse.CostEnoughDollar(true);
        assertFalse(SDKAgent.homeShowInterstitial);
        SDKAgent.reset();
        start();
        assertFalse(SDKAgent.calls.contains("showInterstitial(home)"));
        assertFalse(SDKAgent.homeShowInterstitial);
    }

    @Test
    public void bannerAndNativeShowAndHide() {
        start();
        natives().clear();
        // Every trackADEvent below carries position 2 as its last argument; the banner needs no
        // load.
        GameUse.setCurADPos(2);
        assertTrue(GameUse.hasBanner());
        GameUse.showBanner();
        assertTrue(SDKAgent.bannerShown);
        GameUse.hideBanner();
        assertFalse(SDKAgent.bannerShown);

        SDKAgent.loadAd("native", "gift");
        assertTrue(GameUse.hasNative(0));
        GameUse.showNative(10.7f, 20f, 300f, 150.9f, 0);
        assertTrue(SDKAgent.nativeShown);
        // The floats arrive truncated, not rounded (10.7 gives 10, 150.9 gives 150), with the
        // third and fourth arguments first and the loaded placement "gift" last.
        assertTrue(SDKAgent.calls.contains("showNative(300, 150, 10, 20, gift)"));
        GameUse.hideNative();
        assertFalse(SDKAgent.nativeShown);
        // Each show records one event; hiding records none.
        assertEquals(Arrays.asList("trackADEvent(banner, 0, 2)", "trackADEvent(native, 0, 2)"), natives());
    }

    @Test
    public void videoRewardsAndClosesOnceASecond() {
        start();
        natives().clear();
        SDKAgent.loadAd("video", "failed");
        SDKAgent.loadAd("video", "failed");
        assertTrue(GameUse.hasVideo(9));
        GameUse.showVideo(9);
        // The second show right after the first adds no native call, and hasVideo(9) stays true
        // because the second loaded video is still unused.
        GameUse.showVideo(9);
        assertTrue(GameUse.hasVideo(9));
        assertEquals(Arrays.asList("trackADEvent(video, 0, 0)", "trackADEvent(video, 2, 0)", "watchVideoCallback()",
                "trackADEvent(video, 3, 0)", "closeVideoCallback()"), natives());
        assertEquals(Arrays.asList("xd70lq"), adjustTokens());
    }

    @Test
    public void offerShowsOrIsNotFound() {
        start();
        natives().clear();
        assertFalse(GameUse.hasOffer());
        // With nothing loaded, showOffer records event 0 then 4; after a load it records 0 then 3.
        GameUse.showOffer();
        SDKAgent.loadAd("offer", "main");
        assertTrue(GameUse.hasOffer());
        GameUse.showOffer();
        assertEquals(Arrays.asList("trackADEvent(offer, 0, 0)", "trackADEvent(offer, 4, 0)",
                "trackADEvent(offer, 0, 0)", "trackADEvent(offer, 3, 0)"), natives());
    }

    @Test
    public void adEventsReachTheGameAtTheSetPosition() {
        start();
        natives().clear();
        GameUse.setCurADPos(7);
        AdBase ad = new AdBase("interstitial", "home");
        // Callbacks map to codes: clicked 1, rewarded 2, closed 3, not found 4; onAdError records
        // nothing. Each event uses the ad's type and position 7.
        SDKAgent.adListener.onAdClicked(ad);
        SDKAgent.adListener.onRewarded(ad);
        SDKAgent.adListener.onAdClosed(ad);
        SDKAgent.adListener.onAdNoFound(ad);
        SDKAgent.adListener.onAdError(ad, "timeout", null);
        assertEquals(Arrays.asList("trackADEvent(interstitial, 1, 7)", "trackADEvent(interstitial, 2, 7)",
                "trackADEvent(interstitial, 3, 7)", "trackADEvent(interstitial, 4, 7)"), natives());
    }

    @Test
    public void exitNoRestoresHomeInterstitialUnlessCostAndYesFinishes() {
        AppActivity activity = start().get();
        for (boolean cost : new boolean[]{false, true}) {
            // Written straight to preferences under the key that CostEnoughDollar sets.
            GameUse.setBoolForKey("cost", cost);
            natives().clear();
            // exit opens the dialog and clears the home interstitial flag while the dialog shows.
            GameUse.exit();
            assertFalse(SDKAgent.homeShowInterstitial);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // The button's work is posted, so the looper must run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!cost, SDKAgent.homeShowInterstitial);
            // Position 5 appears although the base class set it to 0, so exit reports a position
            // of its own.
            assertEquals(Arrays.asList("trackADEvent(native, 0, 5)", "closeexit()"), natives());
        }
        GameUse.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOnlyWhenOneIsThere() {
        AppActivity activity = start().get();
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
        // first rateApp must start nothing without throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        GameUse.rateApp();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registering a resolver for the market intent is enough for the second rateApp to start
        // it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        GameUse.rateApp();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void umengGetsLevelsPaysAndEvents() {
        start();
        GameUse.bonus(50, 2);
        GameUse.setPlayerLevel(4);
        GameUse.umengPay(1.5f, 100, 1);
        GameUse.startLevel(3, 12);
        GameUse.failLevel(3, 12);
        GameUse.finishLevel(3, 13);
        GameUse.umengGuideEvent(2, 1);
        GameUse.umengPlayerPayEvent(5, 2);
        // The bonus amount is recorded as a double, 50 as 50.0, and a level pair becomes
        // area_<first>_city_<second>, so (3, 12) gives area_3_city_12.
        assertEquals(Arrays.asList("bonus(50.0, 2)", "setPlayerLevel(4)", "pay(1.5, 100.0, 1)", "startLevel(area_3_city_12)",
                "failLevel(area_3_city_12)", "finishLevel(area_3_city_13)"), UMGameAgent.calls);
        // Guide step 2 of type 1 becomes skip=step_2_type_1, and player 5 with buy type 2 becomes
        // def=playerid_5_buytype_2.
        assertEquals(Arrays.asList("guide {skip=step_2_type_1}", "buyplayer {def=playerid_5_buytype_2}"), MobclickAgent.events);
    }

    @Test
    public void adjustSendsOnlyConfiguredTokensAndPaysInUsd() {
        start();
        GameUse.adjustTrackEvent(1);
        GameUse.adjustTrackEvent(101);
        GameUse.adjustTrackEvent(177);
        GameUse.adjustTrackEvent("abc123", 0);
        GameUse.adjustTrackEvent("", 0);
        GameUse.trackingPay(0, 0.5f, 10, 1);
        // Ids 101 and 177 track nothing and an empty token is dropped, while abc123 is sent as
        // given. trackingPay shows revenue 0.5 in USD, and its other arguments do not show in the
        // token.
        assertEquals(Arrays.asList("g2v549", "abc123", "bhl46x 0.5 USD"), adjustTokens());
    }

    @Test
    public void playTimeOfTheFirstSessionIsReportedAtTheNextStartWithANetwork() {
        AppActivity activity = start().get();
        GameUse.updateGameTime(5);
        GameUse.setCurGamePage(9);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The saved NetworkInfo is put back later; null here means no active network at the second
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        GameUse.updateGameTime(5);
        // After the offline start and another updateGameTime(5), the stored gametime reads 5.
        assertEquals(5, GameUse.getIntegerForKey("gametime", 0));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Adjust.tracked.clear();
        start();
        // A start with a network tracks two Adjust events and then sets gametime back to 0.
        assertEquals(Arrays.asList("kkktq1", "j146l1"), adjustTokens());
        assertEquals(0, GameUse.getIntegerForKey("gametime", -1));
    }

    @Test
    public void serverConfigCostAndDeviceHelpers() {
        AppActivity activity = start().get();
        SDKAgent.onlineParams.put("lives", "7");
        // The online param string "7" is parsed to 7; a missing key returns the default.
        assertEquals(7, GameUse.getServerConfig("lives", 3));
        assertEquals(3, GameUse.getServerConfig("missing", 3));

        GameUse.CostEnoughDollar(false);
        // The stored false wins over the true default.
        assertFalse(GameUse.getBoolForKey("cost", true));

        GameUse.callVibrate(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        GameUse.showToast("hello", 1);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // A duration argument of 1 gives Toast.LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // The default locale is shared by the whole JVM, so it is saved and restored around the
        // checks: Taiwan gives 1 and China gives 0.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.TAIWAN);
        assertEquals(1, GameUse.getChineseType());
        Locale.setDefault(Locale.CHINA);
        assertEquals(0, GameUse.getChineseType());
        Locale.setDefault(locale);

        assertTrue(GameUse.isNetworkAvailable(activity));
        shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(GameUse.isNetworkAvailable(activity));

        GameUse.setLevel(6);
        assertTrue(SDKAgent.calls.contains("setLevel(6)"));
    }

    @Test
    public void preferencesReadBackAndAcrossTypes() {
        start();
        GameUse.setStringForKey("name", "ace");
        GameUse.setIntegerForKey("coins", 12);
        GameUse.setBoolForKey("sound", true);
        assertEquals("ace", GameUse.getStringForKey("name", ""));
        assertEquals(12, GameUse.getIntegerForKey("coins", 0));
        assertTrue(GameUse.getBoolForKey("sound", false));
        assertEquals(4, GameUse.getIntegerForKey("none", 4));

        // Reads across types convert: int 12 reads as true and as "12", boolean true reads as 1,
        // and string "9" reads as 9 but as false rather than the true default.
        assertTrue(GameUse.getBoolForKey("coins", false));
        assertEquals("12", GameUse.getStringForKey("coins", ""));
        assertEquals(1, GameUse.getIntegerForKey("sound", 0));
        GameUse.setStringForKey("level", "9");
        assertEquals(9, GameUse.getIntegerForKey("level", 0));
        assertFalse(GameUse.getBoolForKey("level", true));
    }

    @Test
    public void taskRewardReachesAddgold() {
        AppActivity activity = start().get();
        natives().clear();
        SDKAgent.taskActiveListener.onReward(activity, 30);
        // A task reward of 30 reaches the game as addgold with {0, 30}, the same shape
        // DebugCallFunc sends.
        assertEquals(Arrays.asList("addgold([0, 30])"), natives());
    }
}

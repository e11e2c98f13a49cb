/*
 * All state lives in static lists and flags shared by every caller until reset. setAdListener must
 * come before loadAd or any show, because both call the listener directly. A show takes the first
 * loaded ad of its type whose page matches, with a null page on either side matching any page, and
 * removes it, so each loaded ad plays once.
 */
package com.magicseven.lib;

import android.app.Activity;
import android.app.AlertDialog;

import com.magicseven.lib.ads.model.AdBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK (not served here; no ad network is reached). It keeps each call it is
 * told, in order, in {@link #calls}. No ad is loaded until a test's own call to
 * {@link #loadAd(String, String)}; a show then plays the ad's callbacks as an SDK does, and a show
 * with nothing loaded reports onAdNoFound. Online parameters are empty unless a test sets one.
 */
public class SDKAgent {

    public static final List<String> calls = new ArrayList<>();
    public static final Map<String, String> onlineParams = new HashMap<>();
    private static final List<AdBase> loaded = new ArrayList<>();

    public static AdListener adListener;
    public static TaskActiveListener taskActiveListener;
    public static boolean homeShowInterstitial;
    public static boolean bannerShown;
    public static boolean nativeShown;

    /** Test-only: an ad of this type becomes ready for the page (null: any page). */
    public static void loadAd(String type, String page) {
        AdBase ad = new AdBase(type, page);
        loaded.add(ad);
        adListener.onAdLoadSucceeded(ad);
    }

    /** Test-only: forgets every call, loaded ad, online parameter and shown state. */
    public static void reset() {
        calls.clear();
        loaded.clear();
        onlineParams.clear();
        bannerShown = false;
        nativeShown = false;
    }

    private static void record(String call) {
        calls.add(call);
    }

    private static AdBase find(String type, String page) {
        for (AdBase ad : loaded) {
            if (ad.type.equals(type) && (page == null || ad.page == null || page.equals(ad.page))) {
                return ad;
            }
        }
        return null;
    }

    private static void show(String type, String page) {
        AdBase ad = find(type, page);
        if (ad == null) {
            adListener.onAdNoFound(new AdBase(type, page));
            return;
        }
        loaded.remove(ad);
        adListener.onAdShow(ad);
        // Only a video reports onRewarded, between onAdShow and onAdClosed; other types go
        // straight from show to close.
        if (type.equals("video")) {
            adListener.onRewarded(ad);
        }
        adListener.onAdClosed(ad);
    }

    public static void setCoinCurrency(float currency) {
        record("setCoinCurrency(" + currency + ")");
    }

    public static void setCoinUnit(String unit) {
        record("setCoinUnit(" + unit + ")");
    }

    public static void onCreate(Activity activity) {
        record("onCreate");
    }

    public static void onLoadAds(Activity activity) {
        record("onLoadAds");
    }

    public static void onResume(Activity activity) {
        record("onResume");
    }

    public static void onPause(Activity activity) {
        record("onPause");
    }

    public static void onDestroy(Activity activity) {
        record("onDestroy");
    }

    public static void setHomeShowInterstitial(boolean show) {
        homeShowInterstitial = show;
        record("setHomeShowInterstitial(" + show + ")");
    }

    public static void setDebug(boolean debug) {
        record("setDebug(" + debug + ")");
    }

    public static void setLevel(int level) {
        record("setLevel(" + level + ")");
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setTaskActivedListener(TaskActiveListener listener) {
        taskActiveListener = listener;
    }

    public static String getOnlineParam(String key) {
        return onlineParams.get(key);
    }

    public static boolean hasInterstitial(String page) {
        return find("interstitial", page) != null;
    }

    public static void showInterstitial(String page) {
        record("showInterstitial(" + page + ")");
        show("interstitial", page);
    }

    public static void showInterstitial(boolean delay, int mode, String page) {
        record("showInterstitial(" + delay + ", " + mode + ", " + page + ")");
        show("interstitial", page);
    }

    public static void showBanner(Activity activity) {
        bannerShown = true;
        record("showBanner");
    }

    public static void hideBanner(Activity activity) {
        bannerShown = false;
        record("hideBanner");
    }

    public static boolean hasVideo(String page) {
        return find("video", page) != null;
    }

    public static void showVideo(String page) {
        record("showVideo(" + page + ")");
        show("video", page);
    }

    public static boolean hasOffer() {
        return find("offer", null) != null;
    }

    public static void showOffer() {
        record("showOffer");
        show("offer", null);
    }

    public static boolean hasNative(String page) {
        return find("native", page) != null;
    }

    public static void showNative(Activity activity, int width, int height, int x, int y, String page) {
        nativeShown = true;
        record("showNative(" + width + ", " + height + ", " + x + ", " + y + ", " + page + ")");
    }

    public static void hideNative(Activity activity) {
        nativeShown = false;
        record("hideNative");
    }

    /** Opens a plain two-button dialog whose buttons call the listener's onExit and onNo. */
    public static void showExit(Activity activity, final ExitListener listener) {
        record("showExit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Yes", (dialog, which) -> listener.onExit())
                .setNegativeButton("No", (dialog, which) -> listener.onNo())
                .show();
    }

    public static void exit(Activity activity) {
        record("exit");
        activity.finish();
    }
}

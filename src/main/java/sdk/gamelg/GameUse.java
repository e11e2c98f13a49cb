/*
 * Bridges a Cocos2d-x game to Android services through static methods: it forwards lifecycle calls
 * and ad queries and displays to SDKAgent, sends analytics to Adjust and Umeng, and keeps small
 * values in one shared preferences file. onCreate must run first because it stores the Activity
 * that most other methods, including every preference helper, dereference. Ad callbacks and
 * tracking hop to the GL thread through Cocos2dxHelper.runOnGLThread before calling CallCPlusPlus,
 * while toasts, ad loading and the store link hop to the UI thread. The static fields
 * isfirstlogin, gametime, GTA.mcurpage and GTA.mcuradpos are shared across these paths, and
 * progress is persisted under the keys firstlogin, gametime and gamepage.
 */
package sdk.gamelg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.magicseven.lib.AdListener;
import com.magicseven.lib.ExitListener;
import com.magicseven.lib.SDKAgent;
import com.magicseven.lib.TaskActiveListener;
import com.magicseven.lib.ads.model.AdBase;
import com.quaronia.push.Cocos2dxAlarmManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * All members are static, so one Activity and one set of counters serve the whole process; a
 * second onCreate call replaces the stored Activity.
 */
public class GameUse {

    private static final String TAG = "GameUse";
    /**
     * Set by onCreate and read by the preference helpers, system-service lookups and SDK calls;
     * before onCreate it is null, and those calls throw NullPointerException.
     */
    public static Activity activity;
    /**
     * Stays true until gameTimeTrack finds a stored gametime above zero; while it is true,
     * updateGameTime and setCurGamePage persist progress so that a later launch can report it.
     */
    private static boolean isfirstlogin;
    /**
     * Hours added by updateGameTime; gameTimeTrack replaces it with the stored value during
     * onCreate.
     */
    private static int gametime = 1;
    /**
     * Order matters here: both listeners are registered and the coin settings applied before
     * SDKAgent.onCreate, and firstlogin is read before gameTimeTrack, which may clear it.
     */
    public static void onCreate(Activity activity) {
        GameUse.activity = activity;
        onAdListener();
        onTaskListener();

        SDKAgent.setCoinCurrency(1.0f);
        SDKAgent.setCoinUnit("Coins");
        SDKAgent.onCreate(activity);
        // A stored cost flag of true suppresses both the home interstitial and the launch
        // interstitial below, which is shown with normal display on page 1 (home).
        boolean cost = getBoolForKey("cost", false);
        SDKAgent.setHomeShowInterstitial(!cost);
        SDKAgent.setDebug(false);
        isfirstlogin = getBoolForKey("firstlogin", true);
        // This runs on every launch while firstlogin is still true, so the stored time is that of
        // the latest such launch, not necessarily the very first.
        if(isfirstlogin){
            setStringForKey("firstlogintime", String.valueOf(System.currentTimeMillis()));
        }
        gameTimeTrack();
        checkOpenAppByPush();
        if(!cost) {
            showInterstitial(0, 1);
        }
        // Ad loading is handed to the UI thread, so it runs there whichever thread called
        // onCreate.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.onLoadAds(activity);
            }
        });
    }

    /**
     * 检查是否从通知栏中打开
     *
     * 如果是，按通知 id 上报 Adjust 事件
     */
    public static void checkOpenAppByPush() {
        Intent intent = GameUse.activity.getIntent();
        if (intent == null) return;
        boolean fromPush = intent.getBooleanExtra("from_push", false); //判断是否从通知栏打开的
        if (!fromPush) return;
        // Only from_push=true combined with id 0 or 1 produces an Adjust event; any other id,
        // including the default -1, is ignored.
        int id = intent.getIntExtra("id", -1);
        if(id == 0){
            adjustTrackEvent(62);
        }
        if(id == 1){
            adjustTrackEvent(64);
        }

    }

    public static void onPause() {
        // Marks the ad position as returning from the background, so the interstitial show that
        // onResume reports is attributed to that position.
        GTA.mcuradpos = GTA.POS_HOMEBACKTGAME;
        SDKAgent.onPause(activity);
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        SDKAgent.onDestroy(activity);
    }

    /**
     * Counts only while isfirstlogin is true, and each call persists the new sum at once. For
     * example, starting from 0, calls with 2 and then 3 store 5, which gameTimeTrack reports on
     * the next launch.
     */
    public static void updateGameTime(int hour){
        if(isfirstlogin) {
            gametime += hour;
            setIntegerForKey("gametime", gametime);
        }
    }

    /**
     * 判断当前网络是否可用
     *
     * @param ctx
     * @return
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // Returns false when the connectivity service is absent, or when there is no active
        // network or it does not report itself available.
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null == info || !info.isAvailable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called from onCreate. A stored value of 0 reports nothing and leaves the first-login phase
     * open. A positive value ends that phase even when offline, but the counter is reset and
     * events are sent only with a network, so an offline launch keeps the stored value for a later
     * launch.
     */
    public static void gameTimeTrack(){
        gametime = getIntegerForKey("gametime", 0);
        Log.d(TAG, "gameTimeTrack: gametime: "+gametime);
        if(gametime > 0){
            setBoolForKey("firstlogin", false);
            isfirstlogin = false;
            if (!isNetworkAvailable(activity)) {
                return;
            }
            setIntegerForKey("gametime", 0);
            // The page last saved by setCurGamePage, defaulting to 8, is restored into
            // GTA.mcurpage and is also sent as an Adjust event id.
            GTA.mcurpage = getIntegerForKey("gamepage", 8);
            int time = gametime;
            int eventid = 7;
            // Buckets the total into an event id: 1 to 3 gives 2, 4 to 7 gives 3, 8 to 10 gives 4,
            // 11 to 15 gives 5, 16 to 20 gives 6, and above 20 keeps 7. For example, 9 falls in 8
            // to 10 and yields 4.
            if(time > 3){
                if(time <= 7){
                    eventid = 3;
                }else if(time <= 10){
                    eventid = 4;
                }else if(time <= 15){
                    eventid = 5;
                }else if(time <= 20){
                    eventid = 6;
                }else if(time < 20){
                    eventid = 2;
                }

            }else{
                eventid = 2;
            }
            Log.d(TAG, "onDestroy: time: "+time);
            Log.d(TAG, "onDestroy: eventid: "+eventid);
            Log.d(TAG, "onDestroy: GTA.mcurpage: "+GTA.mcurpage);
            adjustTrackEvent(eventid);
            adjustTrackEvent(GTA.mcurpage);

        }

    }

    public static void onResume() {
        SDKAgent.onResume(activity);
        // Every resume reports an interstitial show at the current ad position; after onPause,
        // that position is POS_HOMEBACKTGAME.
        trackADEvent("interstitial", GTA.ADEvent.Show, GTA.mcuradpos);
    }

    /**
     * 广告监听方法
     */
    private static void onAdListener() {
        // Only ad shows go to Adjust, chosen by ad type. Not-found, click, close and reward events
        // go to the native side through AdListenerFunc with the current ad position, and load
        // success and errors are only logged.
        SDKAgent.setAdListener(new AdListener() {
            @Override
            public void onAdShow(AdBase adBase) {
                if(adBase.type.equals("interstitial")){
                    adjustTrackEvent(175);
                }
                if(adBase.type.equals("video")){
                    adjustTrackEvent(176);
                }
            }

            @Override
            public void onAdLoadSucceeded(AdBase adBase) {
                Log.d(TAG, "GameUse-> ->onAdLoadSucceeded: " +
                        "type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
            }

            @Override
            public void onAdNoFound(AdBase adBase) {
                Log.d(TAG, "GameUse-> ->onAdNoFound" +
                        "  type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
                AdListenerFunc(adBase, GTA.ADEvent.NotFound);
            }

            @Override
            public void onAdError(AdBase adBase, String s, Exception e) {
                Log.d(TAG, "GameUse-> ->onAdError" +
                        "  type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
            }

            @Override
            public void onAdClicked(AdBase adBase) {
                Log.d(TAG, "GameUse-> ->onAdClicked" +
                        "  type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
                AdListenerFunc(adBase, GTA.ADEvent.Click);
            }

            @Override
            public void onAdClosed(AdBase adBase) {
                AdListenerFunc(adBase, GTA.ADEvent.Close);
                Log.d(TAG, "GameUse-> ->onAdClosed" +
                        "  type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
                // Only a closed video triggers the native close callback; it runs on the GL thread
                // because CallCPlusPlus calls into the game engine.
                if (adBase.type.equals("video")) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        public void run() {
                            CallCPlusPlus.closeVideoCallback();
                        }
                    });
                }
            }

            @Override
            public void onRewarded(AdBase adBase) {
                Log.d(TAG, "GameUse-> ->onRewarded " +
                        "type:" + adBase.type + " adId:" + adBase.adId + " name:" + adBase.name + " page:" + adBase.page);
                AdListenerFunc(adBase, GTA.ADEvent.Rewarded);
                // Only a video reward triggers the native reward callback, again on the GL thread.
                if (adBase.type.equals("video")) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        public void run() {
                            CallCPlusPlus.watchVideoCallback();
                        }
                    });
                }
            }

        });
    }

    private static void onTaskListener() {
        SDKAgent.setTaskActivedListener(new TaskActiveListener() {
            @Override
            public void onReward(Context context, int coin) {
                Log.d(TAG, "TaskActivedListener onReward coins= " + coin);
                // Coins from an SDK task reward reach the native side as a two-element array with
                // the amount in the second slot; the array is final so the runnable can capture
                // it.
                final int[] num = new int[]{0,coin};
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        CallCPlusPlus.addgold(num);
                    }
                });

            }
        });
    }

    public static void setLevel(int level) {
        SDKAgent.setLevel(level);
    }

    /**
     * Attributes every forwarded ad event to GTA.mcuradpos rather than to the page stored in
     * adBase.
     */
    private static void AdListenerFunc(AdBase adBase, GTA.ADEvent aEvent) {
        trackADEvent(adBase.type, aEvent, GTA.mcuradpos);
    }


    /**
     * 退出游戏
     */
    public static void exit() {
        // Reports a native show at POS_EXIT and turns off the home interstitial while the exit
        // dialog is open.
        trackADEvent("native", GTA.ADEvent.Show, GTA.POS_EXIT);
        SDKAgent.setHomeShowInterstitial(false);
        SDKAgent.showExit(activity, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(activity);
            }

            @Override
            public void onNo() {
                // When the player declines to exit, the home interstitial is restored only if cost
                // is not set, and the native side is then told on the GL thread to close its exit
                // UI.
                boolean cost = getBoolForKey("cost", false);
                if(!cost) {
                    SDKAgent.setHomeShowInterstitial(true);
                }
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        CallCPlusPlus.closeexit();
                    }
                });
            }
        });
    }

    /*******************
     * ALL AD
     ******************/

    /**
     * 是否有插屏广告
     *
     * @param pagetype 页面id
     */
    public static boolean hasInterstitial(int pagetype) {
        String pagename = getPageByID(pagetype);
        boolean hasad = SDKAgent.hasInterstitial(pagename);
        Log.d(TAG, "hasInterstitial PageType = " + pagetype + "GamePAGE = " + pagename + "  nhasad = " + hasad);
        return hasad;
    }

    /**
     * 展示插屏广告
     *
     * @param ShowType 展示方式，1 或 2 传给 SDK 的展示方式，其他值: 正常展示
     * @param pagetype 页面ID
     */
    public static void showInterstitial(int ShowType, int pagetype) {
        // The show is reported before the SDK call, so it is sent whether or not an ad is then
        // displayed.
        trackADEvent("interstitial", GTA.ADEvent.Show, GTA.mcuradpos);
        String pagename = getPageByID(pagetype);
        Log.d(TAG, "showInterstitial ShowType = " + ShowType + " GamePage = " + pagename);
        // ShowType 1 or 2 is passed through with a true flag, and any other value, such as the 0
        // used by onCreate, uses the plain page-only call.
        if (ShowType == 1) {
            SDKAgent.showInterstitial(true, 1, pagename);
        } else if (ShowType == 2) {
            SDKAgent.showInterstitial(true, 2, pagename);
        } else {
            SDKAgent.showInterstitial(pagename);
        }
    }

    public static boolean hasBanner(){
        // Reports a banner as available without asking SDKAgent.
        return true;
    }
    /**
     * 隐藏横幅
     */
    public static void hideBanner() {
        Log.d(TAG, "GameUse-> hideBanner");
        SDKAgent.hideBanner(activity);
    }

    /**
     * 展示Banner广告
     */
    public static void showBanner() {
        trackADEvent("banner", GTA.ADEvent.Show, GTA.mcuradpos);
        Log.d(TAG, "GameUse-> showBanner");
        SDKAgent.showBanner(activity);
    }



    /**
     * 是否有视频广告
     *
     * @param pagetype 页面id
     */
    public static boolean hasVideo(int pagetype) {
        String pagename = getPageByID(pagetype);
        boolean hasad = SDKAgent.hasVideo(pagename);
        Log.d(TAG, "GameUse-> hasVideo = " + hasad+"  page:"+pagename);
        return hasad;
    }

    /**
     * Epoch milliseconds of the last accepted showVideo call, used to drop rapid repeats.
     */
    private static long videotime = 0;

    /**
     * 显示视频广告
     *
     * @param pagetype 页面id
     */
    public static void showVideo(int pagetype) {
        long nowtime = System.currentTimeMillis();
        // A call less than 1000 ms after the last accepted one returns without tracking or
        // showing. For example, calls at 0 ms and 600 ms give one show, and a third call at 1200
        // ms gives another.
        if(nowtime - videotime < 1000){
            return;
        }
        videotime = nowtime;
        trackADEvent("video", GTA.ADEvent.Show, GTA.mcuradpos);
        String pagename = getPageByID(pagetype);
        Log.d(TAG, "GameUse-> showVideo: " + pagename);
        SDKAgent.showVideo(pagename);
    }

    /*******************
     * MORE GAME
     ******************/

    /**
     * 是否有更多游戏
     */
    public static boolean hasOffer() {
        boolean hasad = SDKAgent.hasOffer();
        Log.d(TAG, "GameUse-> hasOffer = " + hasad);
        return hasad;
    }

    /**
     * 显示更多游戏
     */
    public static void showOffer() {
        trackADEvent("offer", GTA.ADEvent.Show, GTA.mcuradpos);
        Log.d(TAG, "GameUse-> showOffer");
        SDKAgent.showOffer();

    }


    /*******************
     * NATIVE
     ******************/
    public static void showNative(float xpos, float ypos, float width, float height, int type) {

        trackADEvent("native", GTA.ADEvent.Show, GTA.mcuradpos);

        WindowManager wm;
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Log.d(TAG, "showNative: pxwidth:"+ wm.getDefaultDisplay().getWidth() + "  pxheight:" + wm.getDefaultDisplay().getHeight());

        String pagename = getPageByID(type);
        Log.d(TAG, "GameUse-> showNative "+pagename);
        // The float bounds are truncated to ints and passed in the order width, height, x, y,
        // which differs from this method's parameter order; the display size above is only logged.
        SDKAgent.showNative(activity, (int)width, (int)height, (int)xpos, (int)ypos, pagename);

    }

    /**
     * 是否有原生广告
     */
    public static boolean hasNative(int type) {
        String pagename = getPageByID(type);
        boolean hasad = SDKAgent.hasNative(pagename);
        Log.d(TAG, "GameUse-> hasNative = " + hasad);
        return hasad;
    }

    /**
     * 隐藏原生广告
     */
    public static void hideNative() {
        Log.d(TAG, "GameUse-> hideNative");
        SDKAgent.hideNative(activity);
    }



    /*******************
     * RATE
     ******************/

    /**
     * 评分
     */
    public static void rateApp() {
        Log.d(TAG, "GameUse-> rateApp");
        // Opens the store listing through a market URI on the UI thread; if no activity handles
        // it, the exception is swallowed and nothing happens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = "market://details?id=" + activity.getPackageName();
                    Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    activity.startActivity(localIntent);
                } catch (ActivityNotFoundException localActivityNotFoundException) {

                }
            }
        });
    }

    public static void bonus(int value, int id) {
        Log.d(TAG, "GameUse-> bonus value = " + value + "id = " + id);
        UMGameAgent.bonus(value, id);
    }

    public static void setPlayerLevel(int level) {
        Log.d(TAG, "GameUse-> setPlayerLevel value = " + level);
        UMGameAgent.setPlayerLevel(level);
    }

    public static void umengPay(float value, int addvalue, int type) {
        Log.d(TAG, "GameUse-> pay value = " + value + "addvalue = " + addvalue + "type = " + type);
        UMGameAgent.pay(value, addvalue, type);
    }


    public static void startLevel(int shopid,int chapterid) {
        // Level names combine both ids; for example, shopid 2 and chapterid 5 give area_2_city_5.
        // failLevel and finishLevel build the same string so start and end match.
        String nstr = "area_" + shopid + "_city_" + chapterid;
        Log.d(TAG, "GameUse-> startLevel nstr = " + nstr);
        UMGameAgent.startLevel(nstr);
    }

    public static void failLevel(int shopid,int chapterid) {
        Log.d(TAG, "GameUse-> failLevel shopid = " + shopid + " chapterid = " + chapterid);
        String nstr = "area_" + shopid + "_city_" + chapterid;
        Log.d(TAG, "GameUse-> failLevel nstr = " + nstr);
        UMGameAgent.failLevel(nstr);
    }

    public static void finishLevel(int shopid,int chapterid) {
        Log.d(TAG, "GameUse-> finishLevel shopid = " + shopid + " chapterid = " + chapterid);
        String nstr = "area_" + shopid + "_city_" + chapterid;
        Log.d(TAG, "GameUse-> finishLevel nstr = " + nstr);
        UMGameAgent.finishLevel(nstr);
    }

    /**
     * Sends a guide event with a single skip attribute; for example, gameguide 3 and value 1 give
     * step_3_type_1.
     */
    public static void umengGuideEvent(int gameguide,int value){
        Map<String, String> map = new HashMap<String, String>();
        map.put("skip", "step_"+gameguide+"_type_"+value);
        MobclickAgent.onEvent(activity, "guide",map);
    }
    /**
     * Sends a buyplayer event with one def attribute; for example, playerid 4 and type 2 give
     * playerid_4_buytype_2.
     */
    public static void umengPlayerPayEvent(int playerid,int type){
        Map<String, String> map = new HashMap<String, String>();
        map.put("def", "playerid_"+playerid + "_buytype_"+type);
        MobclickAgent.onEvent(activity, "buyplayer",map);
    }

    /**
     * Persists the cost flag read by onCreate and exit. Setting it to true turns off the home
     * interstitial at once, while false only takes effect at the next onCreate or declined exit.
     */
    public static void CostEnoughDollar(boolean costenough){
        Log.d(TAG, "GameUse-> CoinToDiamondonEvent");
        GameUse.setBoolForKey("cost", costenough);
        if(costenough){
            SDKAgent.setHomeShowInterstitial(!costenough);
        }
    }

    /*******************
     * 语言类型
     ******************/
    public static int getChineseType() {
        Log.d(TAG, "GameUse-> getChineseType");
        String cn = Locale.getDefault().getLanguage();
        String locate = Locale.getDefault().getCountry();
        if (cn.equals("zh")) {
            if (locate.equals("TW"))
                return 1;
            else if (locate.equals("CN"))
                return 0;
        }
        return 0;
    }

    /*******************
     * adjust
     ******************/
    public static void adjustTrackEvent(int eventId) {
        // Translates the numeric id into an event token through GTA.getEvent before sending it.
        String eventStr = GTA.getEvent(eventId);
        Log.d(TAG, "GameUse-> trackEvent id = " + eventId);
        adjustTrackEvent(eventStr, 0);
    }

    public static void adjustTrackEvent(String eventStr, int value) {
        // Skips null, empty and the literal xxxxxx, so an id without a usable token sends nothing;
        // the value argument is not used.
        if(!(eventStr != null && !eventStr.equals("xxxxxx") && !eventStr.equals(""))){
            return;
        }
        AdjustEvent event = new AdjustEvent(eventStr);
        Adjust.trackEvent(event);
    }

    /**
     * Unlike adjustTrackEvent, the token is not checked here. Revenue is attached as value in USD,
     * and addvalue and type are only logged.
     */
    public static void trackingPay(int eventId, float value, int addvalue, int type) {
        Log.d(TAG, "GameUse-> trackingPay value = " + value + "addvalue = " + addvalue + "type = " + type);
        String eventStr = GTA.getEvent(eventId);
        AdjustEvent event = new AdjustEvent(eventStr);
        event.setRevenue(value, "USD");
        Adjust.trackEvent(event);
    }



    /**
     * Captures the arguments for the GL thread and passes the enum ordinal, so the native side
     * sees a plain int; reordering the GTA.ADEvent constants changes those numbers.
     */
    public static void trackADEvent(final String adtype, final GTA.ADEvent func, final int pos) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                Log.d(TAG, "trackADEvent: adtype:"+adtype+"  ADEvent: "+func.ordinal()+"  pos: "+pos);
                CallCPlusPlus.trackADEvent(adtype, func.ordinal(), pos);
            }
        });
    }


    /**
     * Always updates the in-memory page but persists it only during the first-login phase, so the
     * gamepage that gameTimeTrack reads is the last page seen then.
     */
    public static void setCurGamePage(int page) {
        GTA.mcurpage = page;
        if(isfirstlogin) {
            setIntegerForKey("gamepage", GTA.mcurpage);
        }
    }

    public static void setCurADPos(int pos) {
        GTA.mcuradpos = pos;
    }

    public static int getServerConfig(String key, int defaultvalue) {
        int ret = defaultvalue;
        String val = SDKAgent.getOnlineParam(key);
        // Returns defaultvalue when the online parameter is missing or empty. A non-numeric value
        // throws NumberFormatException.
        if (val != null && !val.equals("")) {
            Log.d(TAG, "GameUse -> getServerConfig [ " + key + " ] :" + val);
            ret = Integer.parseInt(val);
        } else {
            Log.d(TAG, "GameUse -> getServerConfig [ " + key + " ] val:[" + val + "]not exist ");
        }
        return ret;
    }

    public static void addLocalPush(String title, String str, int day, int delay){
        Log.d(TAG, "GameUse -> addLocalPush: title:"+title+" content:"+str+" delay:"+delay);
        // The alarm manager receives delay before day.
        Cocos2dxAlarmManager.addNotify(activity, title, str, delay, day, 0);
    }

    public static void cancelAllLocalPush(){
        // Cancels every notification scheduled through the alarm manager for this activity, not
        // only those added by addLocalPush.
        Cocos2dxAlarmManager.cancelAllNotify(activity);
    }

    /**
     * The duration is passed to Vibrator.vibrate as milliseconds.
     */
    public  static  void callVibrate(int duration ){
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
    }

    /**
     * Maps page ids to SDK page names; id 2 and any id not listed fall back to main.
     */
    private static String getPageByID(int pagetype) {
        String pagename = "main";
        switch (pagetype) {
            case 0:
                pagename = "gift";
                break;
            case 1:
                pagename = "home";
                break;
            case 3:
                pagename = "pause";
                break;
            case 4:
                pagename = "exit";
                break;
            case 5:
                pagename = "loading";
                break;
            case 6:
                pagename = "switchin";
                break;
            case 7:
                pagename = "appout";
                break;
            case 8:
                pagename = "success";
                break;
            case 9:
                pagename = "failed";
                break;
        }
        return pagename;
    }

    /**
     * All preference helpers below read and write this single file in private mode.
     */
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    public static void showToast(final String msg_, final int length){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A length of 1 selects LENGTH_LONG; anything else selects LENGTH_SHORT.
                Toast.makeText(activity, msg_, (length==1)? Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * If the key holds another type, getBoolean throws and the raw value is converted instead:
     * strings through Boolean.parseBoolean, nonzero Integer or Float as true, and anything else as
     * false.
     */
    public static boolean getBoolForKey(String key, boolean defValue){
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try{
            return settings.getBoolean(key, defValue);
        } catch (Exception e){
            e.printStackTrace();
            Object obj = settings.getAll().get(key);
            if(obj instanceof String){
                return Boolean.parseBoolean(obj.toString());
            } else if(obj instanceof Integer){
                return (Integer)obj == 0 ? false : true;
            } else if(obj instanceof  Float){
                return (Float)obj == 0.0f ? false : true;
            }
            return false;
        }
    }
    public static void setBoolForKey(String key, boolean value){
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is stored when the call returns; every setter
        // here does the same.
        editor.commit();
    }
    public static String getStringForKey(String key, String defValue){
        SharedPreferences p = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try{
            return p.getString(key, defValue);
        }catch (Exception e){
            e.printStackTrace();
            // On a type mismatch, the stored value's toString is returned; for example, an Integer
            // 5 becomes "5".
            return p.getAll().get(key).toString();
        }
    }
    public static void setStringForKey(String key, String value){
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static void setIntegerForKey(String key, int value){
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public static int getIntegerForKey(String key, int defValue){
        SharedPreferences p = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            return p.getInt(key,defValue);
        } catch (Exception e){
            e.printStackTrace();
            // A mismatched stored value is converted: strings are parsed, floats are truncated
            // toward zero (2.9 gives 2), and booleans give 1 or 0; any other type falls through to
            // return 0.
            Object obj = p.getAll().get(key);
            if(obj instanceof String){
                return Integer.parseInt(obj.toString());
            } else if(obj instanceof Float){
                return ((Float) obj).intValue();
            } else if(obj instanceof Boolean){
                return (Boolean)obj ? 1 : 0;
            }
        }
        return 0;
    }
}

/*
 * Before each test, empties the static lists and flags that SDKAgent, Adjust, MobclickAgent,
 * UMGameAgent, GoogleBillingUtil and ShadowCallCPlusPlus fill, and sets GameUse's ad position back
 * to 0, because static state outlives a single test. After each test, stops every thread running
 * GameFAB code. start, adjustTokens and natives give subclasses the launched activity and the
 * recorded calls.
 */
package com.tennisleague.pocketgames;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.magicseven.lib.SDKAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.cocos2dx.lib.ShadowCallCPlusPlus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import sdk.gamelg.GameUse;

/** Clears what the stand-ins recorded, and starts the launcher as the system does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void clearStandIns() {
        ShadowCallCPlusPlus.calls.clear();
        SDKAgent.reset();
        Adjust.tracked.clear();
        MobclickAgent.events.clear();
        UMGameAgent.calls.clear();
        GoogleBillingUtil.requested.clear();
        GoogleBillingUtil.nextPurchase = GoogleBillingUtil.UNPAID;
        GameUse.setCurADPos(0);
    }

    /** GameFAB's heap readout polls while its activity lives: end it, or it posts into the next test's set-up. */
    @After
    public void stopHeapReadouts() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                // startsWith also matches GameFAB's nested classes; break stops at the first
                // matching frame, so each thread is interrupted and joined once.
                if (frame.getClassName().startsWith("com.quaronia.fab.GameFAB")) {
                    thread.interrupt();
                    // join has no timeout, so the thread must end when interrupted or the run
                    // waits here.
                    thread.join();
                    break;
                }
            }
        }
    }

    static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static List<String> adjustTokens() {
        List<String> tokens = new ArrayList<>();
        for (AdjustEvent event : Adjust.tracked) {
            // Each token string comes from the event's toString, which for a payment also carries
            // revenue and currency, as in "bhl46x 0.5 USD".
            tokens.add(event.toString());
        }
        return tokens;
    }

    static List<String> natives() {
        // Returns the live list, so natives().clear() in a test clears the record itself.
        return ShadowCallCPlusPlus.calls;
    }
}

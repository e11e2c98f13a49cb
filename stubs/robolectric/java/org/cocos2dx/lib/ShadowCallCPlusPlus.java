/*
 * Each shadowed call appends one string to the static calls list, which nothing here clears:
 * addgold with {1, 2} gives addgold([1, 2]), and trackADEvent("g", 3, 1) gives trackADEvent(g, 3,
 * 1). isPureGame always answers false, a fixed value rather than the native one.
 */
package org.cocos2dx.lib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.gamelg.CallCPlusPlus;

/**
 * Stand-in for the game's native (C++) side: a Robolectric shadow of CallCPlusPlus, registered in
 * robolectric.properties, that records each native call with its arguments, in order.
 */
@Implements(CallCPlusPlus.class)
public class ShadowCallCPlusPlus {

    public static final List<String> calls = new ArrayList<>();

    private static void record(String name, Object... args) {
        String text = Arrays.deepToString(args);
        calls.add(name + "(" + text.substring(1, text.length() - 1) + ")");
    }

    @Implementation
    protected static void trackADEvent(String groupId, int adEvent, int level) {
        record("trackADEvent", groupId, adEvent, level);
    }

    @Implementation
    protected static boolean isPureGame() {
        record("isPureGame");
        return false;
    }

    @Implementation
    protected static void watchVideoCallback() {
        record("watchVideoCallback");
    }

    @Implementation
    protected static void closeVideoCallback() {
        record("closeVideoCallback");
    }

    @Implementation
    protected static void levelup() {
        record("levelup");
    }

    @Implementation
    protected static void leveldown() {
        record("leveldown");
    }

    @Implementation
    protected static void setPackageName(String packageName) {
        record("setPackageName", packageName);
    }

    @Implementation
    protected static void worldall3star() {
        record("worldall3star");
    }

    @Implementation
    protected static void worldall0star() {
        record("worldall0star");
    }

    @Implementation
    protected static void adddiamond() {
        record("adddiamond");
    }

    @Implementation
    protected static void addgold(int[] winarray) {
        record("addgold", (Object) winarray);
    }

    @Implementation
    protected static void DebugNpcLossPoint() {
        record("DebugNpcLossPoint");
    }

    @Implementation
    protected static void DebugGamersLossPoint() {
        record("DebugGamersLossPoint");
    }

    @Implementation
    protected static void closeexit() {
        record("closeexit");
    }

    @Implementation
    protected static void exitApp() {
        record("exitApp");
    }

    @Implementation
    protected static void PayCanceledCallBack(int value) {
        record("PayCanceledCallBack", value);
    }

    @Implementation
    protected static void PayFailedCallBack(int value) {
        record("PayFailedCallBack", value);
    }

    @Implementation
    protected static void PayOkCallBack(int value) {
        record("PayOkCallBack", value);
    }
}

/*
 * Bridges Java and native code: init stores a Handler in a static field, and every other member is
 * a static native method whose body comes from a native library. The native methods cover ad event
 * tracking, video and payment result callbacks, level, star and currency changes, debug point
 * loss, package name and exiting the app.
 */
package sdk.gamelg;

import android.os.Handler;

public class CallCPlusPlus {
    private static Handler mHandler;

    /**
     * Overwrites the shared static handler, so a later call replaces the handler from an earlier
     * one.
     */
    public static void init(Handler handler) {
        mHandler = handler;
    }

    /**
     * Calling any native method here before the library that provides it is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void trackADEvent(String groupId, int adEvent, int level);
    public static native boolean isPureGame();

    public static native void watchVideoCallback();
    public static native void closeVideoCallback();
    public static native void levelup();
    public static native void leveldown();
    public static native void setPackageName(String PackageName);
    public static native void worldall3star();
    public static native void worldall0star();
    public static native void adddiamond();
    public static native void addgold(int[] winarray);
    public static native void DebugNpcLossPoint();
    public static native void DebugGamersLossPoint();
    public static native void closeexit();
    public static native void exitApp();

    /**
     * Each payment callback passes the payID of the purchase whose result it reports.
     */
    public static native void PayCanceledCallBack(int payID);
    public static native void PayFailedCallBack(int payID);
    public static native void PayOkCallBack(int payID);


}

/*
 * Static bridge between the game's C++ side and the active Payable: pay forwards a purchase ID to
 * it, and the result methods post callbacks to C++ on the Cocos2d-x GL thread.
 */
package sdk.gamelg;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Pay {
    private static final String TAG = "Pay";

    private static int payID = -1;
    /**
     * Set by onCreate, which must run before pay or payRestoreResume.
     */
    private static Payable mPayable;

    public static void onCreate(Payable payable) {
        mPayable = payable;
    }

    public static void pay(final int ID) {
        Log.d(TAG, "pay ID:" + ID);
        payID = ID;
        mPayable.pay(ID);
    }

    public static void payOK(final int ID) {
        Log.d(TAG, "payOK ID:" + ID);
        // Posted so the C++ callback runs on the GL thread rather than the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                // 回调C++
                CallCPlusPlus.PayOkCallBack(ID);
            }
        });
    }

    public static void payFail(final int ID) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // Reports the ID stored by the last pay call rather than the argument, then resets
                // it to -1.
                CallCPlusPlus.PayFailedCallBack(payID);
                payID = -1;
            }
        });
    }

    public static void payCanceled(final int ID) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                CallCPlusPlus.PayCanceledCallBack(ID);
            }
        });
    }

    public static void payRestoreResume() {
        System.out.print("Pay payRestoreResume -> mPayable.checkPayRestore");
        mPayable.checkPayRestore();
    }

}

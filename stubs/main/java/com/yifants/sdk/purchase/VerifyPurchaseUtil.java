/*
 * verifyPurchase ignores its type and purchase and reports a refusal to the listener, which must
 * be set first.
 */
package com.yifants.sdk.purchase;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

/**
 * Stand-in for the purchase SDK's server-side verification (not served here): it always refuses.
 */
public class VerifyPurchaseUtil {

    /** The result code of a refused verification. */
    public static final int VERIFY_REFUSED = -1;

    private static final VerifyPurchaseUtil INSTANCE = new VerifyPurchaseUtil();
    private OnVerifyPurchaseListener listener;

    public interface OnVerifyPurchaseListener {
        void onVerifyFinish(GooglePurchase googlePurchase);

        void onVerifyError(int resultCode, GooglePurchase googlePurchase);
    }

    public static VerifyPurchaseUtil getInstance() {
        return INSTANCE;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity) {
        return this;
    }

    public void verifyPurchase(int type, Purchase purchase) {
        listener.onVerifyError(VERIFY_REFUSED, new GooglePurchase());
    }
}

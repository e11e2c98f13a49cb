/*
 * One shared instance keeps the listeners its setters receive and answers synchronously inside the
 * triggering call, so each listener must be set before build, queryInventoryInApp or
 * purchaseInApp; the remaining setters only return the instance.
 */
package com.yifants.sdk.purchase;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the purchase SDK's billing helper (no store is reached here). Setup and the
 * inventory query answer as a store with no products. A purchase answers unpaid (onPurchaseFailed
 * with BILLING_UNAVAILABLE) unless a test's own call has set {@link #nextPurchase} to PAID or
 * CANCELLED; that answer is used once.
 */
public class GoogleBillingUtil {

    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 2;
    /** The billing response code of an unpaid purchase. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** Test-only: the answer to the next purchase. */
    public static int nextPurchase = UNPAID;
    /** Each product asked for, in order. */
    public static final List<String> requested = new ArrayList<>();

    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
    private OnStartSetupFinishedListener setupListener;
    private OnQueryFinishedListener queryListener;
    private OnPurchaseFinishedListener purchaseListener;

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int responseCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String type, List<SkuDetails> skuDetailsList);

        void onQueryError();

        void onQueryFail(int responseCode, String message, List<SkuDetails> skuDetailsList);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseCompleted(int type, Purchase purchase);

        void onPurchaseCanceled();

        void onPurchaseFailed(int responseCode);

        void onPurchasePending(int responseCode, Purchase purchase);

        void onPurchaseError(String errorMsg);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String token);

        void onConsumeFail(int responseCode, String errorMsg);

        void onRepeatConsume(String token);
    }

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    public GoogleBillingUtil setDebugAble(boolean debug) {
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] skus) {
        return this;
    }

    public GoogleBillingUtil setSubsSKUS(String[] skus) {
        return this;
    }

    public GoogleBillingUtil setAutoConsumeAsync(boolean auto) {
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        setupListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener) {
        queryListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        purchaseListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener listener) {
        return this;
    }

    public GoogleBillingUtil build(Activity activity) {
        setupListener.onSetupSuccess();
        return this;
    }

    public void queryInventoryInApp() {
        queryListener.onQuerySuccess("inapp", Collections.<SkuDetails>emptyList());
    }

    public void purchaseInApp(Activity activity, String sku) {
        requested.add(sku);
        int answer = nextPurchase;
        // Resetting before the callback means a listener that purchases again gets the unpaid
        // answer.
        nextPurchase = UNPAID;
        if (answer == PAID) {
            purchaseListener.onPurchaseCompleted(0, new Purchase(sku));
        } else if (answer == CANCELLED) {
            purchaseListener.onPurchaseCanceled();
        } else {
            purchaseListener.onPurchaseFailed(BILLING_UNAVAILABLE);
        }
    }
}

/*
 * Links the game's numbered purchases to Google Play Billing through the GoogleBillingUtil and
 * VerifyPurchaseUtil helpers. A purchase ID indexes the code table to get a product ID, which pay
 * hands to the billing helper. The helper answers through the listener methods implemented here.
 * Completed purchases are mapped back from product ID to index and reported to Pay, while cancel
 * and fail report the ID kept in mPayID. Product IDs held in iapPay are reported as successes when
 * checkPayRestore runs.
 */
package sdk.gamelg;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.List;

public class GooglePay implements Payable, GoogleBillingUtil.OnStartSetupFinishedListener, GoogleBillingUtil
        .OnQueryFinishedListener, GoogleBillingUtil.OnPurchaseFinishedListener, GoogleBillingUtil
        .OnConsumeFinishedListener, VerifyPurchaseUtil.OnVerifyPurchaseListener {

    private final static String TAG = "GooglePay";

    String base64key = "YOUR_BASE64_PUBLIC_KEY";
    /**
     * Built once in the constructor and used by pay to start each purchase.
     */
    GoogleBillingUtil                                                                               googleBillingUtil      = null;
    /**
     * Built in the constructor; onPurchaseCompleted hands each finished purchase to it.
     */
    VerifyPurchaseUtil                                                                              verifyPurchaseUtil     = null;
    //订阅式商品的配置（无）
    String[]                                                                               subsSKUS               = new
            String[]{};

    //inapp式商品的配置
    static String[] code = new String[]{
            "g7_spba1701060.coins.099",
            "g7_spba1701060.coins.199",
            "g7_spba1701060.coins.299",
            "g7_spba1701060.coins.499",
            "g7_spba1701060.coins.999",
            "g7_spba1701060.cash.099",
            "g7_spba1701060.cash.199",
            "g7_spba1701060.cash.299",
            "g7_spba1701060.cash.499",
            "g7_spba1701060.cash.999",
            "g7_spba1701060.1stlvpack.399",
            "g7_spba1701060.2thlvpack.199",
            "g7_spba1701060.3rdlvpack.299",
            "g7_spba1701060.4thlvpack.299",
            "g7_spba1701060.5thlvpack.299",
            "g7_spba1701060.6thlvpack.499",
            "g7_spba1701060.7thlvpack.699",
            "g7_spba1701060.8thlvpack.799",
            "g7_spba1701060.9thlvpack.699",
            "g7_spba1701060.10thlvpack.899",
            "g7_spba1701060.discoins.199",
            "g7_spba1701060.discoins.399",
            "g7_spba1701060.discoins.799",
            "g7_spba1701060.discash.199",
            "g7_spba1701060.discash.499",
            "g7_spba1701060.discash.799",
            "g7_spba1701060.discash.1599"};

    /**
     * Needed both to build the billing helpers and to open the purchase screen in pay.
     */
    Activity mActivity;

    // The ID of the purchase under way, for the store's answers that don't carry it
    int mPayID = -1;

    /**
     * Product IDs waiting to be reported as bought; checkPayRestore reports each one and then
     * empties the list, and null means nothing is reported.
     */
    public static List<String> iapPay;

    public GooglePay(Activity act) {
        mActivity = act;
        String str = "";
        for (String s : code) {
            str += s;
            str += ",";
        }
        // Registers this object for setup, query, purchase and consume callbacks, lists every
        // product in code as in-app and none as subscriptions, and leaves consuming bought items
        // to the helper.
        googleBillingUtil = GoogleBillingUtil.getInstance()  //获取设置的实例
                .setDebugAble(false)                      //是否是调试模式
                .setInAppSKUS(code)                //设置app内购买的商品id列表
                .setSubsSKUS(subsSKUS)              //设置subs商品id列表
                .setAutoConsumeAsync(true)      //是否自动消耗
                .setOnStartSetupFinishedListener
                        (this)       //BillingClient Setup回调
                .setOnQueryFinishedListener(this)               //商品信息、库存获取回调
                .setOnPurchaseFinishedListener(this)          //商品购买回调
                .setOnConsumeFinishedListener(this)
                .build(mActivity);

        // Asks the store for the in-app inventory right after build; results arrive through the
        // query callbacks, which ignore them.
        googleBillingUtil.queryInventoryInApp();

        // Verification results come back to onVerifyFinish or onVerifyError.
        verifyPurchaseUtil =
                VerifyPurchaseUtil.getInstance()                                            //获取设置的实例
                        .setOnVerifyPurchaseListener(this)
                        .build(mActivity);

    }

    @Override
    public void pay(int id) {
        // Keeps code[id] in range: with 27 products only 0 to 26 pass, and for any other ID
        // nothing is reported to Pay.
        if (id < 0 || id >= code.length) {
            return;
        }

        // Saved before the purchase starts because the cancel and fail callbacks carry no product
        // and report this ID.
        mPayID = id;
        String nproductid = code[id];
        System.out.println("&&&&&&&PayManager pay nproductid =" + nproductid);
        googleBillingUtil.purchaseInApp(mActivity, nproductid);
    }

    @Override
    public void checkPayRestore() {
        // Each stored product ID is turned back into its index and reported as a success, and the
        // list is cleared afterwards so the next call does not report the same items again.
        if (iapPay != null) {
            for (int i = 0; i < iapPay.size(); i++) {
                String productId = iapPay.get(i);
                Pay.payOK(getID(productId));
            }
            iapPay.clear();
        }
    }

    /**
     * Linear search for the position of a product ID in code, e.g. "g7_spba1701060.cash.099" gives
     * 5.
     */
    private int getID(String id) {
        for (int i = 0; i < code.length; i++) {
            if (id != null && id.equals(code[i])) {
                return i;
            }
        }
        return 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {

    }

    /**
     * This and the setup, query, pending, error, consume and verify callbacks below are empty, so
     * nothing from them reaches Pay.
     */
    @Override
    public void onSetupSuccess() {

    }

    @Override
    public void onSetupFail(int responseCode) {

    }

    @Override
    public void onSetupError() {

    }


    @Override
    public void onQuerySuccess(String type, List<SkuDetails> skuDetailsList) {

    }


    @Override
    public void onQueryError() {

    }

    @Override
    public void onQueryFail(int responseCode, String message, List<SkuDetails> skuDetailsList) {

    }

    @Override
    public void onPurchaseCompleted(int type, Purchase purchase) {
        // Verification is only started here, and success is reported straight after without
        // waiting for onVerifyFinish.
        verifyPurchaseUtil.verifyPurchase(type, purchase);
        // The index is looked up from the purchase's own product ID, not taken from mPayID.
        Pay.payOK(getID(purchase.getSku()));
        System.out.println("onPurchaseSuccess 111111111111");
    }

    @Override
    public void onPurchaseCanceled() {
        // Reports the ID saved by the last pay call, which is still -1 if pay never ran.
        Pay.payCanceled(mPayID);

    }

    @Override
    public void onPurchaseFailed(int responseCode) {
        // Also keyed by mPayID; the response code is not passed on.
        Pay.payFail(mPayID);

    }

    @Override
    public void onPurchasePending(int responseCode, Purchase purchase) {

    }

    @Override
    public void onPurchaseError(String errorMsg) {

    }

    @Override
    public void onConsumeSuccess(String token) {

    }

    @Override
    public void onConsumeFail(int responseCode, String errorMsg) {

    }

    @Override
    public void onRepeatConsume(String token) {

    }

    @Override
    public void onVerifyFinish(GooglePurchase googlePurchase) {

    }

    @Override
    public void onVerifyError(int resultCode, GooglePurchase googlePurchase) {

    }
}

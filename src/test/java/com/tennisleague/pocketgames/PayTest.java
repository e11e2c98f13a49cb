package com.tennisleague.pocketgames;

import static org.junit.Assert.assertEquals;

import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import sdk.gamelg.GooglePay;
import sdk.gamelg.Pay;

public class PayTest extends AppTestBase {

    @Test
    public void eachAnswerOfTheStoreReachesTheGame() {
        start();
        natives().clear();
        // No answer is set yet, so this purchase fails and the game gets PayFailedCallBack(3).
        Pay.pay(3);
        GoogleBillingUtil.nextPurchase = GoogleBillingUtil.PAID;
        Pay.pay(3);
        GoogleBillingUtil.nextPurchase = GoogleBillingUtil.CANCELLED;
        Pay.pay(5);
        // Indexes 27 and -1 ask the store for nothing and call back nothing, as the three-entry
        // lists below show.
        Pay.pay(27);
        Pay.pay(-1);
        assertEquals(Arrays.asList("g7_spba1701060.coins.499", "g7_spba1701060.coins.499", "g7_spba1701060.cash.099"),
                GoogleBillingUtil.requested);
        assertEquals(Arrays.asList("PayFailedCallBack(3)", "PayOkCallBack(3)", "PayCanceledCallBack(5)"), natives());
    }

    @Test
    public void restorePaysOutTheListedProductsOnce() {
        start();
        natives().clear();
        GooglePay.iapPay = new ArrayList<>(Arrays.asList("g7_spba1701060.cash.099", "g7_spba1701060.coins.199"));
        // The first restore pays out in list order, cash.099 as index 5 and then coins.199 as
        // index 1; the second restore sends no further callbacks.
        Pay.payRestoreResume();
        Pay.payRestoreResume();
        assertEquals(Arrays.asList("PayOkCallBack(5)", "PayOkCallBack(1)"), natives());
    }
}

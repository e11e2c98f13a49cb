package com.android.billingclient.api;

/**
 * Stand-in for the billing library's purchase (not served here): the product bought.
 */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}

package com.android.billingclient.api;

/**
 * Stand-in for the billing library's product details (not served here); the stand-in store lists
 * no products, so none is ever made.
 */
public class SkuDetails {
}

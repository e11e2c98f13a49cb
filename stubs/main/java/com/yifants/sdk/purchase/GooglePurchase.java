package com.yifants.sdk.purchase;

/**
 * Stand-in for the purchase SDK's verified purchase (not served here); verification always
 * refuses, so it carries nothing.
 */
public class GooglePurchase {
}

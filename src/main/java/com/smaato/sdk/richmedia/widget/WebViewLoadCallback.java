package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

/**
 * Hears how a WebView's page load ends; RichMediaContentView feeds it from the WebView's client.
 */
abstract class WebViewLoadCallback {

    /**
     * The page has finished, after an error too.
     */
    public abstract void onLoadFinished();

    /**
     * The page failed to load; onLoadFinished still follows.
     */
    public abstract void onLoadError(@NonNull String errorCode, @NonNull String errorMsg);
}

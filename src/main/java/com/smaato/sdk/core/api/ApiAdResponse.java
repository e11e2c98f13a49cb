/*
 * Holds one delivered ad as eight public final fields that the constructor sets once, without
 * checking or converting any of them.
 */
package com.smaato.sdk.core.api;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.ExpirationTimestamp;

import java.util.List;
import java.util.Map;

/**
 * An ad as the ad server delivered it.
 */
public final class ApiAdResponse {

    @NonNull
    public final AdFormat adFormat;
    /**
     * The creative, encoded with charset.
     */
    @NonNull
    public final byte[] body;
    @NonNull
    public final Map<String, List<String>> responseHeaders;
    @NonNull
    public final String mimeType;
    @NonNull
    public final String charset;
    @NonNull
    public final String requestUrl;
    @NonNull
    public final ExpirationTimestamp expiration;
    @NonNull
    public final String sessionId;

    /**
     * The NonNull marks are not enforced at runtime, so a null argument is stored like any other.
     */
    public ApiAdResponse(@NonNull final AdFormat adFormat,
                         @NonNull final byte[] body,
                         @NonNull final Map<String, List<String>> responseHeaders,
                         @NonNull final String mimeType,
                         @NonNull final String charset,
                         @NonNull final String requestUrl,
                         @NonNull final ExpirationTimestamp expiration,
                         @NonNull final String sessionId) {
        this.adFormat = adFormat;
        // The array is kept as passed, not copied, and body is public final, so its bytes can
        // still be changed by anyone holding this response.
        this.body = body;
        this.responseHeaders = responseHeaders;
        this.mimeType = mimeType;
        this.charset = charset;
        this.requestUrl = requestUrl;
        this.expiration = expiration;
        this.sessionId = sessionId;
    }
}

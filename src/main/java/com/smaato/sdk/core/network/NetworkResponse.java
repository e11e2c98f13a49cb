/*
 * Holds one HTTP response as four private final fields that the constructor sets and the getters
 * return, with no checks or conversion.
 */
package com.smaato.sdk.core.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * An HTTP response as received: status code, headers, body and the URL that was requested.
 */
public final class NetworkResponse {

    private final int responseCode;
    @NonNull
    private final Map<String, List<String>> headers;
    /**
     * The body may be null, so readers of getBody must check it.
     */
    @Nullable
    private final byte[] body;
    @NonNull
    private final String requestUrl;

    public NetworkResponse(final int responseCode,
                           @NonNull final Map<String, List<String>> headers,
                           @Nullable final byte[] body,
                           @NonNull final String requestUrl) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
        this.requestUrl = requestUrl;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Nullable
    public byte[] getBody() {
        // Hands out the stored array itself, so a change by the caller alters this response.
        return body;
    }

    @NonNull
    public String getRequestUrl() {
        return requestUrl;
    }
}

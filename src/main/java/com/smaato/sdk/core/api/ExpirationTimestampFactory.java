package com.smaato.sdk.core.api;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.ExpirationTimestamp;

/**
 * Makes the expiration timestamps of ad responses.
 */
public class ExpirationTimestampFactory {

    /**
     * Returns the timestamp for the given milliseconds since the epoch (UTC).
     */
    @NonNull
    public ExpirationTimestamp createExpirationTimestampFor(final long millisUtc) {
        return new ExpirationTimestamp(millisUtc);
    }
}

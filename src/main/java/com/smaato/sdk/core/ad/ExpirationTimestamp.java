package com.smaato.sdk.core.ad;

/**
 * The moment an ad expires.
 */
public final class ExpirationTimestamp {

    /**
     * Milliseconds since the epoch (UTC).
     */
    public final long millisUtc;

    public ExpirationTimestamp(final long millisUtc) {
        this.millisUtc = millisUtc;
    }
}

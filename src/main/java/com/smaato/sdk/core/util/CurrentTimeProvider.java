package com.smaato.sdk.core.util;

/**
 * Tells the current time.
 */
public class CurrentTimeProvider {

    /**
     * Returns the milliseconds since the epoch (UTC).
     */
    public long currentMillisUtc() {
        return System.currentTimeMillis();
    }
}

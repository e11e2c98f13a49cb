package com.smaato.sdk.ub;

/**
 * All values are absolute HTTPS URLs; only UNIFIED_BIDDING_URL includes a path.
 */
public final class ServiceUrls {

    /**
     * Get config URL
     */
    public static final String CONFIG_URL = "https://config.example";
    /**
     * Get config log URL
     */
    public static final String CONFIG_LOG_URL = "https://config-log.example";
    /**
     * Get event log URL
     */
    public static final String EVENT_LOG_URL = "https://event-log.example";
    /**
     * Get unified bidding URL
     */
    public static final String UNIFIED_BIDDING_URL = "https://bidding.example/oapi/unifiedbidding";
}

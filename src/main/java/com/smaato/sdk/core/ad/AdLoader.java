/*
 * Groups the reasons an ad load fails in the nested Error enum; the private constructor keeps the
 * holder from being instantiated.
 */
package com.smaato.sdk.core.ad;

/**
 * Holds the reasons an ad load fails.
 */
public final class AdLoader {

    private AdLoader() {
    }

    public enum Error {
        NO_AD,
        BAD_REQUEST,
        PRESENTER_BUILDER_GENERIC,
        INVALID_RESPONSE,
        API,
        CONFIGURATION_ERROR,
        INTERNAL,
        TTL_EXPIRED,
        NETWORK,
        NO_CONNECTION,
        CREATIVE_RESOURCE_EXPIRED,
        /**
         * BannerLoadListener only logs this reason.
         */
        CANCELLED
    }
}

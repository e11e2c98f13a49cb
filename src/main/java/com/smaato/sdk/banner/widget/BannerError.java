package com.smaato.sdk.banner.widget;

/**
 * Why a banner failed to load.
 */
public enum BannerError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    INTERNAL_ERROR,
    NETWORK_ERROR,
    CREATIVE_RESOURCE_EXPIRED
}

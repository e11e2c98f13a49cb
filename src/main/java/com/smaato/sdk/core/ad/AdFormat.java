package com.smaato.sdk.core.ad;

/**
 * The kind of creative an ad response carries.
 */
public enum AdFormat {
    STATIC_IMAGE, VIDEO, RICH_MEDIA, NATIVE
}

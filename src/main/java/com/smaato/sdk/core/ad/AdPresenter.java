package com.smaato.sdk.core.ad;

/**
 * Presents one loaded ad.
 */
public interface AdPresenter {
}

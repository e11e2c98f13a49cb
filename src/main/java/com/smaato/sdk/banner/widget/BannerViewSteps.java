package com.smaato.sdk.banner.widget;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Steps applied to a BannerView.
 */
final class BannerViewSteps {

    private BannerViewSteps() {
    }

    /**
     * Returns the step that clears the banner's previous ad.
     */
    @NonNull
    static Consumer<BannerView> clearPreviousAd() {
        return BannerView::removeAllViews;
    }
}

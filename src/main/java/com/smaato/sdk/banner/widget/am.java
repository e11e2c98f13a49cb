package com.smaato.sdk.banner.widget;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Steps applied to a BannerView.
 */
final class am {

    private am() {
    }

    /**
     * Returns the step that clears the banner's previous ad.
     */
    @NonNull
    static Consumer<BannerView> a() {
        return BannerView::removeAllViews;
    }
}

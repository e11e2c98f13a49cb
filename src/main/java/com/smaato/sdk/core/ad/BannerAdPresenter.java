package com.smaato.sdk.core.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Presents a banner ad in a view of its own.
 */
public interface BannerAdPresenter extends AdPresenter {

    /**
     * Returns the view that shows the ad.
     */
    @NonNull
    View getAdContentView();

    void setListener(@Nullable Listener listener);

    /**
     * Receives the presenter's events; the banner's loader sets one per shown ad.
     */
    interface Listener {
    }
}

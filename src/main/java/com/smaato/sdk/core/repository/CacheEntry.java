/*
 * Holds at most one presenter: getAdPresenter returns null until setAdPresenter is called, and a
 * later call replaces the earlier presenter.
 */
package com.smaato.sdk.core.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdPresenter;

/**
 * One slot of the presenter cache.
 */
final class CacheEntry {

    @Nullable
    private AdPresenter adPresenter;

    @Nullable
    AdPresenter getAdPresenter() {
        return adPresenter;
    }

    void setAdPresenter(@NonNull final AdPresenter adPresenter) {
        this.adPresenter = adPresenter;
    }
}

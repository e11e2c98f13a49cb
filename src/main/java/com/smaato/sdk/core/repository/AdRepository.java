package com.smaato.sdk.core.repository;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;

/**
 * Loads ads from the ad service and answers each load once, on any thread.
 */
public interface AdRepository {

    void loadAd(@NonNull AdTypeStrategy adTypeStrategy, @NonNull Listener listener);

    interface Listener {

        void onAdLoadSuccess(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdPresenter adPresenter);

        void onAdLoadError(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdLoaderException exception);
    }
}

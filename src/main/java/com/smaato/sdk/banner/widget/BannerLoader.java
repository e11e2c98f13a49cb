package com.smaato.sdk.banner.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;

import java.lang.ref.WeakReference;

/**
 * Loads a banner ad for a BannerView; BannerLoadListener handles the repository's answer.
 */
final class BannerLoader {

    @NonNull
    final WeakReference<BannerView> bannerViewReference;
    @NonNull
    final Logger logger;
    @NonNull
    private final AdRepository adRepository;
    @NonNull
    private final AdTypeStrategy adTypeStrategy;
    /**
     * The presenter of the ad shown last.
     */
    @Nullable
    WeakReference<BannerAdPresenter> presenterReference;
    /**
     * The listener set on that presenter.
     */
    @Nullable
    PresenterListener presenterListener;

    BannerLoader(@NonNull final BannerView bannerView,
                 @NonNull final AdRepository adRepository,
                 @NonNull final AdTypeStrategy adTypeStrategy,
                 @NonNull final Logger logger) {
        this.bannerViewReference = new WeakReference<>(bannerView);
        this.adRepository = adRepository;
        this.adTypeStrategy = adTypeStrategy;
        this.logger = logger;
    }

    /**
     * Asks the repository for an ad.
     */
    void loadAd() {
        adRepository.loadAd(adTypeStrategy, new BannerLoadListener(this));
    }

    static void logLoadFailure(@NonNull final BannerLoader loader, @NonNull final AdLoader.Error error) {
        loader.logger.info(LogDomain.WIDGET, "Banner ad failed to load: %s", error);
    }

    /**
     * The banner's listener on its presenter.
     */
    final class PresenterListener implements BannerAdPresenter.Listener {
    }
}

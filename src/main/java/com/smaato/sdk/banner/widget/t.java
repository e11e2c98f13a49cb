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
 * Loads a banner ad for a BannerView; t$1 handles the repository's answer. It declares no
 * anonymous class, as the first one would be named t$1.
 */
final class t {

    @NonNull
    final WeakReference<BannerView> m;
    @NonNull
    final Logger a_4;
    @NonNull
    private final AdRepository adRepository;
    @NonNull
    private final AdTypeStrategy adTypeStrategy;
    /**
     * The presenter of the ad shown last.
     */
    @Nullable
    WeakReference<BannerAdPresenter> k;
    /**
     * The listener set on that presenter.
     */
    @Nullable
    a o;

    t(@NonNull final BannerView bannerView,
      @NonNull final AdRepository adRepository,
      @NonNull final AdTypeStrategy adTypeStrategy,
      @NonNull final Logger logger) {
        this.m = new WeakReference<>(bannerView);
        this.adRepository = adRepository;
        this.adTypeStrategy = adTypeStrategy;
        this.a_4 = logger;
    }

    /**
     * Asks the repository for an ad.
     */
    void loadAd() {
        adRepository.loadAd(adTypeStrategy, new t$1(this));
    }

    static void access$10200(@NonNull final t loader, @NonNull final AdLoader.Error error) {
        loader.a_4.info(LogDomain.WIDGET, "Banner ad failed to load: %s", error);
    }

    /**
     * The banner's listener on its presenter.
     */
    final class a implements BannerAdPresenter.Listener {

        a(final byte unused) {
        }
    }
}

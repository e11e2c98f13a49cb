package com.smaato.sdk.banner.widget;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;

import java.lang.ref.WeakReference;

/**
 * Hears the repository's answer for a BannerLoader; both callbacks switch to the UI thread before
 * they touch the loader.
 */
final class BannerLoadListener implements AdRepository.Listener {
    final BannerLoader loader;

    BannerLoadListener(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdLoadSuccess(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdPresenter result) {
        // A result that is not a BannerAdPresenter is dropped without any callback.
        if (result instanceof BannerAdPresenter) {
            BannerAdPresenter presenter = (BannerAdPresenter) result;
            Threads.runOnUi(() -> {
                // Steps wrapped in onNotNull are skipped when the banner view is gone.
                Objects.onNotNull(loader.bannerViewReference.get(), BannerViewSteps.clearPreviousAd());
                // Only a weak reference to the presenter is kept here.
                loader.presenterReference = new WeakReference<>(presenter);
                loader.presenterListener = loader.new PresenterListener();
                presenter.setListener(loader.presenterListener);
                Objects.onNotNull(loader.bannerViewReference.get(), view -> view.showAd(presenter));
            });
        }
    }

    @Override
    public final void onAdLoadError(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdLoaderException exception) {
        Threads.runOnUi(() -> {
            AdLoader.Error errorType = exception.getErrorType();
            // A cancelled load is only logged, so no error reaches the view and logLoadFailure is
            // not called.
            if (errorType == AdLoader.Error.CANCELLED) {
                loader.logger.info(LogDomain.WIDGET, "Ignoring AdLoader adLoaderException: %s", exception);
                return;
            }
            // A null error type fails here with a named message rather than inside the switch.
            Objects.requireNonNull(errorType, "Parameter adLoaderError cannot be null for BannerErrorMapperUtil::map");
            // Map the loader error onto the public banner error
            BannerError bannerError;
            switch (errorType) {
                case NO_AD:
                    bannerError = BannerError.NO_AD_AVAILABLE;
                    break;
                case BAD_REQUEST:
                    bannerError = BannerError.INVALID_REQUEST;
                    break;
                case PRESENTER_BUILDER_GENERIC:
                case INVALID_RESPONSE:
                case API:
                case CONFIGURATION_ERROR:
                case INTERNAL:
                case TTL_EXPIRED:
                    bannerError = BannerError.INTERNAL_ERROR;
                    break;
                case NETWORK:
                case NO_CONNECTION:
                    bannerError = BannerError.NETWORK_ERROR;
                    break;
                case CREATIVE_RESOURCE_EXPIRED:
                    bannerError = BannerError.CREATIVE_RESOURCE_EXPIRED;
                    break;
                // Any error constant not listed above falls back to INTERNAL_ERROR.
                default:
                    bannerError = BannerError.INTERNAL_ERROR;
                    break;
            }
            // The view gets the mapped error before logLoadFailure receives the raw one.
            Objects.onNotNull(loader.bannerViewReference.get(), view -> view.notifyLoadFailed(bannerError));
            BannerLoader.logLoadFailure(loader, errorType);
        });
    }
}

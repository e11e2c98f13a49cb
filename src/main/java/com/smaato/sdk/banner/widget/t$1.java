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
 * Both callbacks switch to the UI thread before they touch val$a.
 */
final class t$1 implements AdRepository.Listener {
    final t val$a;

    t$1(t outer) {
        this.val$a = outer;
    }

    @Override
    public final void onAdLoadSuccess(@NonNull AdTypeStrategy streetStrategy, @NonNull AdPresenter result) {
        // A result that is not a BannerAdPresenter is dropped without any callback.
        if (result instanceof BannerAdPresenter) {
            BannerAdPresenter presen = (BannerAdPresenter) result;
            Threads.runOnUi(() -> {
                // Steps wrapped in onNotNull are skipped when m.get() returns null.
                Objects.onNotNull(val$a.m.get(), am.a());
                // Only a weak reference to the presenter is kept here.
                val$a.k = new WeakReference<>(presen);
                val$a.o = val$a.new a((byte) 0);
                presen.setListener(val$a.o);
                Objects.onNotNull(val$a.m.get(), view -> view.a(presen));
            });
        }
    }

    @Override
    public final void onAdLoadError(@NonNull AdTypeStrategy adModeratorStrategy, @NonNull AdLoaderException exception) {
        Threads.runOnUi(() -> {
            AdLoader.Error errorType = exception.getErrorType();
            // A cancelled load is only logged, so no error reaches the view and access$10200 is
            // not called.
            if (errorType == AdLoader.Error.CANCELLED) {
                val$a.a_4.info(LogDomain.WIDGET, "Ignoring AdLoader adLoaderException: %s", exception);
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
            // The view gets the mapped error before access$10200 receives the raw one.
            Objects.onNotNull(val$a.m.get(), view -> view.a(bannerError));
            t.access$10200(val$a, errorType);
        });
    }
}

/*
 * Checks BannerLoader against a repository written as a lambda that answers at once, with the test
 * instance itself serving as the presenter. Each test calls load, which collects BannerErrors
 * through the view's listener, optionally clears the loader's view reference, starts the load and
 * drains the main looper so posted work has run before the asserts. The three tests cover the view
 * swap on success, how each AdLoader.Error reaches the listener, and a view the loader no longer
 * references.
 */
package com.smaato.sdk.banner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadTest implements BannerAdPresenter {

    private final List<BannerError> errors = new ArrayList<>();
    private final BannerView view = new BannerView(RuntimeEnvironment.getApplication());
    private final View adView = new View(RuntimeEnvironment.getApplication());
    /**
     * Captured by setListener so successReplacesShownAd can compare it with the listener the
     * loader keeps.
     */
    private BannerAdPresenter.Listener presenterListener;

    // The test is the presenter that the repository answers with.
    @Override
    public View getAdContentView() {
        return adView;
    }

    @Override
    public void setListener(BannerAdPresenter.Listener listener) {
        presenterListener = listener;
    }

    /** Loads through a repository that answers with this presenter, or with error if given. */
    private BannerLoader load(AdLoader.Error error, boolean viewGone) {
        view.setEventListener((bannerView, e) -> errors.add(e));
        // The lambda only passes the strategy back, so every load resolves synchronously inside
        // loadAd.
        BannerLoader loader = new BannerLoader(view, (strategy, listener) -> {
            if (error == null) {
                listener.onAdLoadSuccess(strategy, this);
            } else {
                listener.onAdLoadError(strategy, new AdLoaderException(error));
            }
        }, new AdTypeStrategy() { }, new Logger());
        if (viewGone) {
            // With the reference cleared the loader has no view to fill or report errors to.
            loader.bannerViewReference.clear();
        }
        loader.loadAd();
        // Runs what loadAd posted to the main thread; without it the asserts could see the state
        // before delivery.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void successReplacesShownAd() {
        // A child already present checks that success removes what was shown, leaving adView as
        // the only child.
        view.addView(new View(view.getContext()));
        BannerLoader loader = load(null, false);
        assertEquals(1, view.getChildCount());
        assertSame(adView, view.getChildAt(0));
        assertSame(this, loader.presenterReference.get());
        assertNotNull(loader.presenterListener);
        assertSame(loader.presenterListener, presenterListener);
    }

    @Test
    public void errorsReachListenerAsBannerErrors() {
        // In the order of AdLoader.Error; CANCELLED reaches nothing.
        String[] expected = {"NO_AD_AVAILABLE", "INVALID_REQUEST", "INTERNAL_ERROR", "INTERNAL_ERROR",
                "INTERNAL_ERROR", "INTERNAL_ERROR", "INTERNAL_ERROR", "INTERNAL_ERROR", "NETWORK_ERROR",
                "NETWORK_ERROR", "CREATIVE_RESOURCE_EXPIRED", ""};
        // expected is indexed by ordinal, so it needs one entry per constant in declaration order;
        // an added constant runs past the array. The empty last entry makes the expected text
        // "[]", meaning nothing reported.
        for (AdLoader.Error error : AdLoader.Error.values()) {
            errors.clear();
            load(error, false);
            // A one-element list prints as "[NAME]", so ordinal 0 must give "[NO_AD_AVAILABLE]";
            // the message names the failing constant.
            assertEquals(error.name(), "[" + expected[error.ordinal()] + "]", errors.toString());
        }
    }

    @Test
    public void goneViewIsSkipped() {
        // Even with the view gone the presenter is still stored, while NO_AD then adds no child
        // and reports no error.
        assertSame(this, load(null, true).presenterReference.get());
        load(AdLoader.Error.NO_AD, true);
        assertEquals(0, view.getChildCount());
        assertTrue(errors.isEmpty());
    }
}

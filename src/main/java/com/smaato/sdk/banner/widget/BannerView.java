package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.BannerAdPresenter;

/**
 * The view that shows a banner ad.
 */
public class BannerView extends FrameLayout {

    /**
     * Hears of the banner's failed loads.
     */
    public interface EventListener {

        void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError error);
    }

    @Nullable
    private EventListener eventListener;

    public BannerView(@NonNull final Context context) {
        super(context);
    }

    public void setEventListener(@Nullable final EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Shows the presenter's ad view.
     */
    final void showAd(@NonNull final BannerAdPresenter presenter) {
        addView(presenter.getAdContentView());
    }

    /**
     * Hands the error to the event listener, if there is one.
     */
    final void notifyLoadFailed(@NonNull final BannerError error) {
        if (eventListener != null) {
            eventListener.onAdFailedToLoad(this, error);
        }
    }
}

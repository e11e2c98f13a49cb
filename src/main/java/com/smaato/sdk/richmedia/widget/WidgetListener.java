package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

/**
 * Forwards WebView load results to the owning RichMediaContentView.
 */
final class WidgetListener extends WebViewLoadCallback {

    private boolean failed;
    private RichMediaContentView outer;
    private boolean keepState;

    WidgetListener(RichMediaContentView mediationWidget, boolean unusedFlag) {
        super();
        this.outer = mediationWidget;
        this.keepState = true;
    }

    @Override
    public final void onLoadFinished() {
        // An error reported during loading takes precedence over showing the content
        if (this.failed) {
            this.outer.loadFailureHandler.handleLoadFailure();
            return;
        }
        this.outer.showContent(this.outer.loadedContent, this.keepState);
        this.outer.listener.onContentLoaded(this.outer.loadedContent);
    }

    @Override
    public final void onLoadError(@NonNull String errorCode, @NonNull String errorMsg) {
        // The error is reported at once, while the failure handler runs later in onLoadFinished.
        this.failed = true;
        this.outer.listener.onError(errorCode, errorMsg);
    }
}

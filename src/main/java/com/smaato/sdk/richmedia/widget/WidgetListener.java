/*
 * Reacts to the end of a WebView load for a RichMediaContentView. If an error was reported
 * earlier, the view's failure handler runs; otherwise the loaded content is shown and the listener
 * is told it loaded.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

final class WidgetListener extends WebViewLoadCallback {

    /**
     * Set by onLoadError and checked by onLoadFinished, so the error must arrive before the finish
     * to stop the content from showing.
     */
    private boolean failed;
    private RichMediaContentView contentView;
    private boolean keepState;

    WidgetListener(RichMediaContentView contentView, boolean unusedFlag) {
        this.contentView = contentView;
        this.keepState = true;
    }

    @Override
    public final void onLoadFinished() {
        // An error reported during loading takes precedence over showing the content
        if (this.failed) {
            this.contentView.loadFailureHandler.handleLoadFailure();
            return;
        }
        // Passes keepState, which the constructor sets to true.
        this.contentView.showContent(this.contentView.loadedContent, this.keepState);
        this.contentView.listener.onContentLoaded(this.contentView.loadedContent);
    }

    @Override
    public final void onLoadError(@NonNull String errorCode, @NonNull String errorMsg) {
        this.failed = true;
        this.contentView.listener.onError(errorCode, errorMsg);
    }
}

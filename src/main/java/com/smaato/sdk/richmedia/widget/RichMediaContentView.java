package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the WebView that shows rich media content; the WebView stays hidden until its content has
 * loaded.
 */
public final class RichMediaContentView extends FrameLayout {

    /**
     * Hears how loading the content ends.
     */
    public interface Listener {

        void onContentLoaded(@Nullable String content);

        void onError(@NonNull String errorCode, @NonNull String errorMsg);
    }

    /**
     * Deals with content that failed to load, once its page has finished.
     */
    public interface LoadFailureHandler {

        void handleLoadFailure();
    }

    @NonNull
    final WebView webView;
    @NonNull
    final Listener listener;
    @NonNull
    final LoadFailureHandler loadFailureHandler;
    @Nullable
    String loadedContent;

    public RichMediaContentView(@NonNull final Context context,
                                @NonNull final Listener listener,
                                @NonNull final LoadFailureHandler loadFailureHandler) {
        super(context);
        this.listener = listener;
        this.loadFailureHandler = loadFailureHandler;
        this.webView = new WebView(context);
        webView.setVisibility(INVISIBLE);
        addView(webView);
    }

    /**
     * Loads the HTML content into the hidden WebView; the listener hears how it ends.
     */
    public void loadContent(@NonNull final String content) {
        loadedContent = content;
        webView.setVisibility(INVISIBLE);
        webView.setWebViewClient(new LoadClient(new WidgetListener(this, false)));
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * Reveals the WebView with the content it has loaded.
     */
    void showContent(@Nullable final String content, final boolean keepState) {
        webView.setVisibility(VISIBLE);
    }

    /**
     * Forwards the WebView's page-finished and main-frame error events to the callback.
     */
    private static final class LoadClient extends WebViewClient {

        @NonNull
        private final WebViewLoadCallback callback;

        LoadClient(@NonNull final WebViewLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            callback.onLoadFinished();
        }

        // This form serves API 19 and, on newer versions, is called for main-frame errors only.
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            callback.onLoadError(String.valueOf(errorCode), String.valueOf(description));
        }
    }
}

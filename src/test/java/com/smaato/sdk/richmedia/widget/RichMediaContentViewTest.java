/*
 * Drives RichMediaContentView's WebViewClient by hand to check when the ad becomes visible and
 * which callbacks fire. load builds the view with listeners that append strings to events, loads
 * markup and returns the client taken from the WebView's shadow, so each test can call
 * onPageFinished and onReceivedError directly.
 */
package com.smaato.sdk.richmedia.widget;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichMediaContentViewTest {

    private final List<String> events = new ArrayList<>();
    private RichMediaContentView view;

    private WebViewClient load() {
        view = new RichMediaContentView(RuntimeEnvironment.getApplication(), new RichMediaContentView.Listener() {
            @Override
            public void onContentLoaded(String content) {
                events.add("loaded " + content);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                events.add("error " + errorCode + " " + errorMsg);
            }
        }, () -> events.add("failure"));
        view.loadContent("<p>ad</p>");
        return shadowOf(view.webView).getWebViewClient();
    }

    @Test
    public void finishedPageShowsContent() {
        WebViewClient client = load();
        // Between loadContent and a finished page the WebView stays INVISIBLE.
        assertEquals(View.INVISIBLE, view.webView.getVisibility());
        client.onPageFinished(view.webView, "about:blank");
        assertEquals(View.VISIBLE, view.webView.getVisibility());
        assertEquals(asList("loaded <p>ad</p>"), events);
    }

    @Test
    public void errorBeforeFinishReportsAndShowsNothing() {
        WebViewClient client = load();
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the code reaches the listener as the string "-2",
        // and the failure callback follows.
        client.onReceivedError(view.webView, -2, "host lookup", "about:blank");
        // A finish after an error must neither reveal the view nor report the content as loaded.
        client.onPageFinished(view.webView, "about:blank");
        assertEquals(View.INVISIBLE, view.webView.getVisibility());
        assertEquals(asList("error -2 host lookup", "failure"), events);
    }
}

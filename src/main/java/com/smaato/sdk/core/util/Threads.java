package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Moves work to the UI thread.
 */
public final class Threads {

    private Threads() {
    }

    /**
     * Posts runnable to the main looper, so it runs on the UI thread after the work in hand.
     */
    public static void runOnUi(@NonNull final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

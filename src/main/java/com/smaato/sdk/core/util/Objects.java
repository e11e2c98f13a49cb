/*
 * Static null checks in two styles: requireNonNull throws NullPointerException on null and
 * otherwise returns its argument for chaining, while onNotNull skips the consumer on null.
 */
package com.smaato.sdk.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Null checks.
 */
public final class Objects {

    private Objects() {
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable final T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable final T object, @Nullable final String message) {
        if (object == null) {
            // A null message gives an exception whose getMessage returns null.
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Hands object to consumer unless it is null.
     */
    public static <T> void onNotNull(@Nullable final T object, @NonNull final Consumer<T> consumer) {
        if (object != null) {
            consumer.accept(object);
        }
    }
}

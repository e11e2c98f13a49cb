package com.smaato.sdk.core.util.fi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A function that takes and may return null.
 */
public interface NullableFunction<T, R> {

    @Nullable
    R apply(@Nullable T t);

    /**
     * Returns a NullableFunction that always returns its input argument.
     *
     * @param <T> the type of the input and output objects to the function
     * @return a NullableFunction that always returns its input argument
     */
    @NonNull
    public static <T> NullableFunction<T, T> identity() {
        return t -> t;
    }
}

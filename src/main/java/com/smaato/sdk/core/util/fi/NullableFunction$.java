package com.smaato.sdk.core.util.fi;

import androidx.annotation.NonNull;

/**
 * Holds only static helpers for NullableFunction and keeps no instance state.
 */
public class NullableFunction$<T, R>{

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

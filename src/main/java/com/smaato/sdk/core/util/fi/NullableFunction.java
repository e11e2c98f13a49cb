package com.smaato.sdk.core.util.fi;

import androidx.annotation.Nullable;

/**
 * A function that takes and may return null.
 */
public interface NullableFunction<T, R> {

    @Nullable
    R apply(@Nullable T t);
}

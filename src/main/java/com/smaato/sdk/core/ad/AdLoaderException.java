/*
 * Wraps an AdLoader.Error in a checked exception that callers read back through getErrorType.
 */
package com.smaato.sdk.core.ad;

import androidx.annotation.NonNull;

/**
 * A failed ad load and its reason.
 */
public final class AdLoaderException extends Exception {

    @NonNull
    private final AdLoader.Error errorType;

    public AdLoaderException(@NonNull final AdLoader.Error errorType) {
        // String.valueOf makes the message the constant's name, such as NO_AD.
        super(String.valueOf(errorType));
        this.errorType = errorType;
    }

    @NonNull
    public AdLoader.Error getErrorType() {
        return errorType;
    }
}

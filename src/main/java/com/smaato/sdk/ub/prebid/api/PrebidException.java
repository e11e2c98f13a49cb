/*
 * Unchecked exception that carries only a message.
 */
package com.smaato.sdk.ub.prebid.api;

import androidx.annotation.NonNull;

public final class PrebidException extends RuntimeException {

    public PrebidException(@NonNull String str) {
        super(str);
    }
}

/*
 * Forwards each line to android.util.Log with the domain's name as tag, after formatting the
 * message.
 */
package com.smaato.sdk.core.log;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Writes to android.util.Log, tagged with the domain's name; messages are String.format patterns.
 */
public final class Logger {

    public void debug(@NonNull final LogDomain domain, @NonNull final String message, final Object... args) {
        // String.format throws when a conversion has no matching argument, so a literal percent
        // sign must be written %%.
        Log.d(domain.name(), String.format(message, args));
    }

    public void info(@NonNull final LogDomain domain, @NonNull final String message, final Object... args) {
        Log.i(domain.name(), String.format(message, args));
    }

    public void error(@NonNull final LogDomain domain, @NonNull final Throwable throwable, @NonNull final String message, final Object... args) {
        // Log.e also gets the throwable and adds its stack trace to the line.
        Log.e(domain.name(), String.format(message, args), throwable);
    }
}

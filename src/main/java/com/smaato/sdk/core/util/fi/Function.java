package com.smaato.sdk.core.util.fi;

/**
 * Turns a T into an R (java.util.function needs API level 24).
 */
public interface Function<T, R> {

    R apply(T t);
}

package com.smaato.sdk.core.util.fi;

/**
 * Supplies a T (java.util.function needs API level 24).
 */
public interface Supplier<T> {

    T get();
}

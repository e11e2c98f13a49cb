package com.smaato.sdk.core.util.fi;

/**
 * Takes a T (java.util.function needs API level 24).
 */
public interface Consumer<T> {

    void accept(T t);
}

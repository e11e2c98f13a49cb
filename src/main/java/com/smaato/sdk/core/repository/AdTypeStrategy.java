package com.smaato.sdk.core.repository;

/**
 * Names the kind of ad a repository loads; the repository hands it back with the result.
 */
public interface AdTypeStrategy {
}

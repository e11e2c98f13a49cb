/*
 * Caches ad presenters by string id, returning null for unknown ids and updating the existing
 * entry when a presenter is stored again under the same id.
 */
package com.smaato.sdk.core.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class AdPresenterCache {

    /**
     * The synchronized wrapper serializes each individual get and put across threads.
     */
    @NonNull
    private final Map<String, CacheEntry> entries = Collections.synchronizedMap(new HashMap<String, CacheEntry>());

    @Nullable
    final AdPresenter getPresenter(@NonNull String id) {
        final CacheEntry entry = entries.get(id);
        if (entry == null) {
            return null;
        }
        return entry.getAdPresenter();
    }

    final void putPresenter(@NonNull String id, @NonNull AdPresenter adPresenter) {
        // A repeated id reuses its entry, replacing only the presenter.
        CacheEntry adObject = entries.get(id);
        if (adObject == null) {
            adObject = new CacheEntry();
        }
        adObject.setAdPresenter(adPresenter);
        entries.put(id, adObject);
    }
}

/*
 * Checks that AdPresenterCache keeps one presenter per id, with a second put under the same id
 * replacing the first and an unknown id giving null. Also checks that NullableFunction.identity
 * returns its argument, null included.
 */
package com.smaato.sdk.core.repository;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.NullableFunction;

import org.junit.Test;

public class AdPresenterCacheTest {

    @Test
    public void keepsLastPresenterPerId() {
        AdPresenterCache cache = new AdPresenterCache();
        AdPresenter first = new AdPresenter() { };
        AdPresenter second = new AdPresenter() { };
        cache.putPresenter("a", first);
        assertSame(first, cache.getPresenter("a"));
        // Same id, new instance: getPresenter must now return second, not first.
        cache.putPresenter("a", second);
        assertSame(second, cache.getPresenter("a"));
        assertNull(cache.getPresenter("b"));
    }

    @Test
    public void identityReturnsItsInput() {
        assertSame(this, NullableFunction.identity().apply(this));
        assertNull(NullableFunction.identity().apply(null));
    }
}

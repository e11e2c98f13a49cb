package com.smaato.sdk.ub.prebid.api.model.response;

import androidx.annotation.NonNull;

/**
 * One bid; adm is its ad markup.
 */
public final class Bid {

    @NonNull
    public final String adm;

    public Bid(@NonNull final String adm) {
        this.adm = adm;
    }
}

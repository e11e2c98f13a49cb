/*
 * Holds one seat's Bid list as BidResponseParser builds it; the list reference is stored as given,
 * not copied.
 */
package com.smaato.sdk.ub.prebid.api.model.response;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * One seat's bids, in order.
 */
public final class SeatBid {

    @NonNull
    public final List<Bid> bids;

    public SeatBid(@NonNull final List<Bid> bids) {
        this.bids = bids;
    }
}

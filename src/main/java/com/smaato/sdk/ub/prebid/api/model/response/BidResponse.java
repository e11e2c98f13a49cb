package com.smaato.sdk.ub.prebid.api.model.response;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An OpenRTB bid response: its seat bids, in order.
 */
public final class BidResponse {

    @NonNull
    public final List<SeatBid> seatBids;

    public BidResponse(@NonNull final List<SeatBid> seatBids) {
        this.seatBids = seatBids;
    }
}

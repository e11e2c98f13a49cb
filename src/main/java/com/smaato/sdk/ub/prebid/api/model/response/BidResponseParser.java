/*
 * Turns a decoded JSON bid response into the BidResponse model and keeps array order. Each
 * "seatbid" entry becomes a SeatBid, and each of its "bid" entries becomes a Bid that holds only
 * the "adm" string.
 */
package com.smaato.sdk.ub.prebid.api.model.response;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an OpenRTB bid response's "seatbid", "bid" and "adm"; a missing array gives an empty list.
 */
public class BidResponseParser {

    @NonNull
    public BidResponse parse(@NonNull final JSONObject json) throws JSONException {
        final List<SeatBid> seatBids = new ArrayList<>();
        final JSONArray seatBidArray = json.optJSONArray("seatbid");
        for (int i = 0; seatBidArray != null && i < seatBidArray.length(); i++) {
            final List<Bid> bids = new ArrayList<>();
            final JSONArray bidArray = seatBidArray.getJSONObject(i).optJSONArray("bid");
            for (int j = 0; bidArray != null && j < bidArray.length(); j++) {
                // getString throws JSONException when a bid lacks "adm", and getJSONObject throws
                // when an entry is not an object, so one bad bid fails the whole parse.
                bids.add(new Bid(bidArray.getJSONObject(j).getString("adm")));
            }
            seatBids.add(new SeatBid(bids));
        }
        return new BidResponse(seatBids);
    }
}

package com.magicseven.lib;

import com.magicseven.lib.ads.model.AdBase;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served here): what an ad reports.
 */
public interface AdListener {
    void onAdShow(AdBase adBase);

    void onAdLoadSucceeded(AdBase adBase);

    void onAdNoFound(AdBase adBase);

    void onAdError(AdBase adBase, String message, Exception e);

    void onAdClicked(AdBase adBase);

    void onAdClosed(AdBase adBase);

    void onRewarded(AdBase adBase);
}

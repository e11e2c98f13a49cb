package com.magicseven.lib.ads.model;

/**
 * Stand-in for the ad SDK's ad description: its type ("interstitial", "video", "native", "offer",
 * "banner"), id, network name and page.
 */
public class AdBase {
    public String type;
    public String adId;
    public String name;
    public String page;

    public AdBase(String type, String page) {
        this.type = type;
        this.page = page;
        this.adId = type + "_" + page;
        this.name = "stand-in";
    }
}

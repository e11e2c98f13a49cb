package com.adjust.sdk;

/**
 * Stand-in for an Adjust event: its token and, when set, its revenue and currency.
 */
public class AdjustEvent {
    public final String token;
    public Double revenue;
    public String currency;

    public AdjustEvent(String token) {
        this.token = token;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return revenue == null ? token : token + " " + revenue + " " + currency;
    }
}

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's listener of paid impressions.
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

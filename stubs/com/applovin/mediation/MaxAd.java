package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's ad: one impression and the revenue paid for it.
 */
public interface MaxAd {
    double getRevenue();
}

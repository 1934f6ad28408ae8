package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' global settings: it keeps the request configuration that every
 * ad request is made under.
 */
public class MobileAds {

    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}

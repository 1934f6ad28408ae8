package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' global settings. This network serves no test ads, so the
 * configuration changes nothing.
 */
public class MobileAds {

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}

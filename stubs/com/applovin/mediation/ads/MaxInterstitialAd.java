package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial ad (see FullscreenAd), one per instance.
 */
public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /**
     * Extra parameters tune a real network's ads; this one has nothing to tune.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * Shows the ad in the given container; without one it cannot be displayed.
     */
    public void showAd(ViewGroup container, Lifecycle lifecycle) {
        if (container == null) {
            displayFailed();
            return;
        }
        showAd();
    }
}

package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded ad (see FullscreenAd), one per ad unit id. A
 * watched ad rewards its user with one unit.
 */
public class MaxRewardedAd extends FullscreenAd {

    private static final Map<String, MaxRewardedAd> byAdUnitId = new HashMap<>();

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = byAdUnitId.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd();
            byAdUnitId.put(adUnitId, ad);
        }
        return ad;
    }

    @Override
    void watched(final MaxAd ad) {
        final MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        post(new Runnable() {
            @Override
            public void run() {
                rewardedListener.onRewardedVideoStarted(ad);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                rewardedListener.onRewardedVideoCompleted(ad);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                rewardedListener.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public int getAmount() {
                        // Every reward here has an amount of 1, unlike the MAX SDK, where the
                        // amount comes from the ad unit's reward settings.
                        return 1;
                    }
                });
            }
        });
    }
}

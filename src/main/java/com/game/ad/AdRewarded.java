/*
 * Wraps an AppLovin MAX rewarded ad and reports the outcome of each show to the game script. The
 * constructor registers listeners and loads, and a new load starts after every hide or display
 * failure. isFinish carries the result across callbacks: onAdDisplayed clears it and
 * onUserRewarded sets it. onAdHidden then sends showRewardAdSuccess or showRewardAdFaild depending
 * on it, together with the revenue cached by the revenue listener.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.concurrent.TimeUnit;

public class AdRewarded extends AdBase implements MaxRewardedAdListener {

    private MaxRewardedAd rewardedAd;
    private int retryAttempt;
    private double tempRevenue;

    private static final String TAG = "===AdRewarded: ";

    public AdRewarded(AppActivity appActivity) {
        this.appActivity = appActivity;
        name = "AdRewarded";

        rewardedAd = MaxRewardedAd.getInstance( "YOUR_MAX_REWARDED_AD_UNIT_ID", this.appActivity );
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Log.d("mmm","奖励视频");
                tempRevenue = ad.getRevenue();
                appActivity.onAdRevenuePaid(ad);
            }
        });

        load();
    }



    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void load() {

        Log.d(TAG, "load: ");

        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        Log.d(TAG, "onAdLoaded: ");

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d(TAG, "onAdLoadFailed: ");

        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempt++;
        // This is capped exponential backoff: failures 1, 2 and 6 wait 2, 4 and 64 s, and later
        // failures stay at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable() {

            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, "onAdDisplayed");
        // Cleared at display start so that a reward from an earlier show cannot count for this
        // one.
        isFinish = false;
        onOpen();

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.am.onRewardAdPlay()"));
            }
        });
    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // The next ad is requested before the result is reported, so it can load while the game
        // handles the outcome.
        rewardedAd.loadAd();

        Log.d(TAG, "onAdHidden");
        onClose();




        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // isFinish is read when this runnable runs on the game thread, not when it was
                // posted.
                if (isFinish) {
                    CocosJavascriptJavaBridge
                            .evalString(String.format("window.am.showRewardAdSuccess(\"%g\",\"%s\")", tempRevenue, "USD"));
                } else {
                    CocosJavascriptJavaBridge
                            .evalString(String.format("window.am.showRewardAdFaild(\"%g\",\"%s\")", tempRevenue, "USD"));
                }
            }
        });
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display never reached onUserRewarded, so it is reported as not rewarded.
        rewardedAd.loadAd();
        Log.d(TAG, "onAdDisplayFailed");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge
                        .evalString(String.format("window.am.showRewardAdFaild(\"%g\",\"%s\")",tempRevenue, "USD"));
            }
        });
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Log.d(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Log.d(TAG, "onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward
        Log.d(TAG, String.format("onUserRewarded return amount %d",reward.getAmount()));
        // Marks the show as earned; the result is sent only later, from onAdHidden.
        isFinish = true;
    }

    /**
     * Defaults to false, so a close without onUserRewarded reports failure.
     */
    boolean isFinish = false;

    @Override
    public void show(int location) {
        super.show(location);
        // Reset so that a show which pays no revenue before closing reports 0 instead of a
        // previous ad's value.
        tempRevenue = 0;
        rewardedAd.showAd();
        Log.d(TAG, "show: ");
    }
}

/*
 * Wraps an AppLovin MAX interstitial. The constructor registers itself as listener and starts the
 * first load, and every hide or display failure triggers the next load so that an ad stays queued.
 * show() asks the SDK to present the ad and tells the game script at once. Display and hide
 * callbacks drive onOpen and onClose, and on hide the last revenue from the revenue listener is
 * passed to window.am.hideIntersAd.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.concurrent.TimeUnit;

public class AdInterstitial extends AdBase implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    private static final String TAG = "===AdInterstitial: ";

    private double tempRevenue;

    @Override
    public boolean isReady() {
        Log.d(TAG, "isReady: "+ interstitialAd.isReady());
        return interstitialAd.isReady();
    }

    @Override
    public void load() {

        Log.d(TAG, "load: ");
        interstitialAd.loadAd();
    }

    public AdInterstitial(AppActivity appActivity) {
        this.appActivity = appActivity;
        name = "AdInterstitial";
        isShowing = false;

        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this.appActivity);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Log.d("mmm","插屏广告");
                // Cached so that onAdHidden can report the revenue of the ad that just closed.
                tempRevenue = ad.getRevenue();
                appActivity.onAdRevenuePaid(ad);
            }
        });

        load();
    }




    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, "loaded: ");
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d(TAG, "loadFailed: ");

        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempt++;
        // Worked values: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 7 and beyond stay
        // at 64 s because the exponent is capped at 6.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                load();
            }
        }, delayMillis );
    }


    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, "displayed: ");

        onOpen();
    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // Clears isShowing and refreshes the shared cooldown clock before the next ad is
        // requested.
        onClose();

        Log.d(TAG, "hide: ");

        load();


        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge
                        .evalString(String.format("window.am.hideIntersAd(\"%g\",\"%s\")", tempRevenue, "USD"));
            }
        });
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d(TAG, "display failed: ");

        load();

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Lets the game resume when the ad never appeared; AdSDK.showInterstitial sends
                // the same callback when nothing is ready.
                CocosJavascriptJavaBridge.evalString(String.format("window.am.interAdFinish()"));
            }
        });
    }


    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");

        interstitialAd.showAd();

        // Sent right after showAd, before onAdDisplayed confirms that the ad is on screen.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.am.showIntersAd()"));
            }
        });
    }

}

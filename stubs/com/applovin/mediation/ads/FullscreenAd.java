package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for what the AppLovin MAX SDK's interstitial and rewarded ads share, for a plain ad
 * network on this machine: a load always fills, and a shown ad is watched to the end and closed.
 * Every event reaches the listeners through the main looper, one post each.
 */
public abstract class FullscreenAd {

    /**
     * What each paid impression earns: set by a test or run, 0 until set.
     */
    public static double revenue;

    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final MaxAd ad = impression();
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        if (!ready) {
            displayFailed();
            return;
        }
        final MaxAd ad = impression();
        // A shown ad is used up: the next show needs another load.
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(ad);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            }
        });
        watched(ad);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdHidden(ad);
            }
        });
    }

    /**
     * Posts what a format reports between the paid impression and the close.
     */
    void watched(MaxAd ad) {
    }

    void displayFailed() {
        final MaxAd ad = impression();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayFailed(ad, new MaxError() {
                });
            }
        });
    }

    void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static MaxAd impression() {
        final double paid = revenue;
        return new MaxAd() {
            @Override
            public double getRevenue() {
                return paid;
            }
        };
    }
}

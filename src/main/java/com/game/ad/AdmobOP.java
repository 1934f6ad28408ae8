/*
 * A second MAX interstitial, shown inside the activity's content view instead of full screen, with
 * the container_view_ads extra set on the ad. The constructor stores the object in a static field,
 * builds the ad and starts loading. Display and hide callbacks forward showIntersAd and
 * hideIntersAd to the game script, and hides and display failures queue the next load. Unlike
 * AdInterstitial, it never calls onOpen or onClose, so it leaves isShowing and AdSDK.lastShowTime
 * untouched.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.concurrent.TimeUnit;

public class AdmobOP extends AdBase implements MaxAdListener, LifecycleOwner {

    private static final String TAG = "===AdmobOP";
    private static final String AD_UNIT_ID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private FrameLayout adContainerView;

    private static AdmobOP instance;

    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public void load() {
        interstitialAd.loadAd();
    }

    public AdmobOP(AppActivity appActivity) {
        instance = this;
        this.appActivity = appActivity;
        name = "AdmobOP";
        // initAllAds must run before load, because load uses the ad that initAllAds creates.
        initAllAds();
        load();
    }

    void initAllAds(){

        interstitialAd = new MaxInterstitialAd( AD_UNIT_ID, appActivity );
        interstitialAd.setExtraParameter( "container_view_ads", "true" );
        interstitialAd.setListener( this );
        // Shown inside the activity's content view, the FrameLayout that AdBanner adds the banner to.
        adContainerView = appActivity.findViewById( android.R.id.content );
    }



    @Override
    public void onAdLoaded(final MaxAd ad) {
        // A successful load resets the backoff, so the next failure waits 2 s again.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempt++;
        // The delay is 2^min(6, attempt) seconds: 2 s after the first failure, 32 s after the
        // fifth, and 64 s from the sixth on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable() {

            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    /**
     * This only reloads; the game script gets no callback for a failed display.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge
                        .evalString(String.format("window.am.showIntersAd()"));
            }
        });
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();

        // No revenue argument is passed here, unlike AdInterstitial's hideIntersAd call.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge
                        .evalString(String.format("window.am.hideIntersAd()"));
            }
        });
    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void show(int location) {

        Log.d(TAG, "show: ");

        // Records location through the base class before the ad is shown.
        super.show(location);

        // Show interstitial ad
        interstitialAd.showAd( adContainerView,getLifecycle());
    }

    @Override
    public Lifecycle getLifecycle() {
        return null;
    }
}

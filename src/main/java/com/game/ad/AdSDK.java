/*
 * Static entry point the game script uses to control ads. init builds one shared instance, starts
 * AppLovin, and holds the banner, interstitial, rewarded and AdmobOP wrappers. The three
 * full-screen wrappers exist only after AppLovin reports it is initialized, so the ready and show
 * methods check for null, and the ready checks answer through window.am callbacks. Full-screen
 * shows are gated by a cooldown of adCd seconds measured from lastShowTime, which AdBase.onOpen
 * and onClose also refresh. init must run before any other static method, because every one of
 * them dereferences instance.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AdSDK {

    private final static String TAG = "===AdSDK: ";

    public static AdSDK instance;

    /**
     * Created with the other full-screen wrappers after AppLovin initializes; no method in this
     * class shows it.
     */
    private AdBase admobOP;

    public AppActivity appActivity;
    private AdBase banner;

    private AdBase interstitial;
    private AdBase rewarded;

    // minimum interval between two full-screen ads, in seconds
    int adCd = 3;


    AdSDK() {
    }

    private Handler handler = new Handler();

    /**
     * Set when showBanner is called before a banner exists; the AppLovin init callback then shows
     * the banner.
     */
    private boolean showBanner = false;

    public static void init(AppActivity activity) {

        // Repeat calls are ignored, so the SDKs are set up and the wrappers created only once.
        if (instance != null) {
            return;
        }
        instance = new AdSDK();
        instance.appActivity = activity;


        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                instance.interstitial = new AdInterstitial(activity);
                instance.rewarded = new AdRewarded(activity);
                instance.admobOP = new AdmobOP(activity);


                if (instance.showBanner) {
                    instance.banner.show(0);
                }
            }
        } );


        // Applies an empty test device list to Google Mobile Ads before the banner is created.
        List<String> testDeviceIds = Arrays.asList(new String[0]);
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        instance.banner = new AdBanner(activity);
    }

    public static void showBanner() {

        Log.d("mmm", "showBanner");

        // Banner view changes are made on the UI thread.
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.banner == null) {
                    instance.showBanner = true;
                } else {
                    instance.banner.show(0);
                }
            }
        });
    }

    public static void hideBanner() {

        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast relies on banner being an AdBanner, which is what init assigns.
                AdBanner banner = (AdBanner) instance.banner;
                banner.hide();
            }
        });
    }

    /**
     * Answers through a script callback instead of a return value, and reports failure when the
     * rewarded wrapper has not been created yet.
     */
    public static synchronized void isRewardedReady() {
        if (instance.rewarded != null && instance.rewarded.isReady()) {
            CocosJavascriptJavaBridge.evalString(String.format("window.am.getRewardAdSuccess()"));
        } else {
            CocosJavascriptJavaBridge.evalString(String.format("window.am.getRewardAdFaild()"));
        }
    }

    public static void showRewarded() {
        if (instance.rewarded == null || !instance.rewarded.isReady()) {
            return;
        }
        // Stamped before the show is posted, which starts the interstitial cooldown even before
        // onOpen runs.
        lastShowTime = Calendar.getInstance().getTimeInMillis();
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.rewarded.show(0);
            }
        });

    }

    public static synchronized void isInterstitialReady() {

        if (instance.interstitial != null && instance.interstitial.isReady()) {
            Log.d("ccc","ccc");
            CocosJavascriptJavaBridge.evalString(String.format("window.am.getInterAdSuccess()"));
            return;
        }

        Log.d("ddd","ddd");

        CocosJavascriptJavaBridge.evalString(String.format("window.am.getInterAdFaild()"));

    }


    public static synchronized boolean isBackgroundReady() {

        long nowTime = Calendar.getInstance().getTimeInMillis();
        int interval = instance.adCd;

        // With adCd 3 the window is 3000 ms, so an ad shown at time t blocks until t+3000
        // inclusive. lastShowTime starts at 0, so the first check passes.
        if ((nowTime - lastShowTime) <= (interval * 1000)) {//时间间隔短无法显示
            return false;
        }

        if (instance.interstitial == null || instance.interstitial.isShowing) {//正在展示前一个插屏广告
            return false;
        }

        return instance.interstitial.isReady();
    }


    static long lastShowTime;

    private void realShowBackground(int location) {

        Log.d(TAG, "realShowBackground: ");
    }

    public static void showBackground() {

        Log.d(TAG, "mmm showBackground: ");

        boolean isReady = true;

        long nowTime = Calendar.getInstance().getTimeInMillis();
        int interval = instance.adCd;

        if ((nowTime - lastShowTime) <= (interval * 1000)) {//时间间隔短无法显示
            Log.d(TAG, "mmm 1: ");
            isReady = false;
        }

        if (instance.interstitial != null && instance.interstitial.isShowing) {//正在展示前一个插屏广告
            Log.d(TAG, "mmm 2: ");
            isReady = false;
        }

        // The script is told that a background ad should show once the cooldown and showing checks
        // pass, even if no interstitial has loaded yet.
        if (isReady) {
            Log.d(TAG, "mmm 3: ");
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "mmm 4: ");
                    CocosJavascriptJavaBridge
                            .evalString(String.format("window.am.backADShouldShow()"));
                }
            });
        }

        if (isReady) {
            isReady = instance.interstitial != null && instance.interstitial.isReady();
        }

        AdBase ad = null;
        if (isReady) {
            ad = instance.interstitial;
        }

        // When no interstitial is ready, nothing further is sent to the script.
        if (ad != null) {//插屏广告准备就绪

            // Updated now rather than waiting for onOpen, so another call within adCd seconds is
            // refused while the ad is still opening.
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdBase finalAd = ad;
            instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    finalAd.show(0);
                }
            });
            return;
        }
    }

    public static void showInterstitial() {


        Log.d(TAG, "showInterstitial");

        // These two checks only log: showInterstitial proceeds on readiness alone, ignoring both
        // the cooldown and an ad that is already showing.
        if ((Calendar.getInstance().getTimeInMillis() - lastShowTime) <= (instance.adCd * 1000)) {//时间间隔短无法显示
            Log.d(TAG, "showInterstitial   1");
        }

        if (instance.interstitial != null && instance.interstitial.isShowing) {//正在展示前一个插屏广告
            Log.d(TAG, "showInterstitial   2");
        }

        boolean isReady = instance.interstitial != null && instance.interstitial.isReady();

        AdBase ad = null;
        if (isReady) {
            ad = instance.interstitial;
        }

        if (ad != null) {//插屏广告准备就绪

            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdBase finalAd = ad;
            instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalAd.show(0);
                }
            });
            return;
        }


        // Reached only when no interstitial is ready, so the game can continue without an ad.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(String.format("window.am.interAdFinish()"));
            }
        });
    }
}

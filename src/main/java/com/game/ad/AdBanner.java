/*
 * Places an adaptive anchored banner at the top of the activity's content view and reports each
 * load to the game script. The first load() builds the AdView, wraps it in a vertical LinearLayout
 * and requests an ad. Later load() calls, including those made by show(), only make the existing
 * view visible again, and hide() makes it invisible. Listener callbacks feed the shared AdBase
 * timing and click state, and each successful load calls window.am.showBannerCallBack on the game
 * thread.
 */
package com.game.ad;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.game.wdk_android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner extends AdBase {
    private final static String TAG = "===AdBanner: ";

    boolean hasInited = false;

    AdView mAdView;

    private double tempRevenue;
    private String type;

    /**
     * Always true, because the banner has no preloaded state to wait for: load() creates and shows
     * it on demand.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    private AdSize getAdSize() {
        Display display = appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to the density-independent width that the adaptive size call expects;
        // for example, 1080 px at density 2.75 gives 392 after the cast drops the fraction.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appActivity, adWidth);
    }

    public void hide() {
        // Nothing to hide until the banner has been created by load()
        if (mAdView == null) {
            return;
        }
        mAdView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void load() {

        Log.d(TAG, "load: ");

        // This guard means the view and layout are created and attached once; repeat calls only
        // unhide the banner.
        if (hasInited) {
            mAdView.setVisibility(View.VISIBLE);
            return;
        }

        hasInited = true;

        mAdView = new AdView(appActivity);

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(appActivity.getString(R.string.admob_banner_id));
        mAdView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        LinearLayout layout = new LinearLayout(AppActivity.instance);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Gravity.TOP pins the banner to the top of this layout, which spans the content view.
        layout.setGravity(Gravity.TOP);
        layout.addView(mAdView);
        ViewGroup windowViewGroup = AppActivity.instance.findViewById(android.R.id.content);
        windowViewGroup.addView(layout);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AdBanner.this.onClick();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdBanner.this.onLoadFailed(error.getMessage());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                AdBanner.this.onLoadSuccess();


                // startTime starts at -1 and is set by onOpen, so any load after the first records
                // a close of the previous display before opening a new one.
                if (startTime > 1) {
                    onClose();
                }
                onOpen();

                // The script bridge call is posted to the game thread instead of running inside
                // this listener.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge
                                .evalString(String.format("window.am.showBannerCallBack(\"%g\",\"%s\")", tempRevenue, type));
                    }
                });
            }
        });
    }

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");

        load();
    }

    private AdBanner() {
    }

    public AdBanner(AppActivity appActivity) {
        name = "AdBanner";
        this.appActivity = appActivity;
    }
}

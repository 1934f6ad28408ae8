package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.game.ad.AdSDK;

/**
 * The game's activity and the app's start. It hands itself to the ad layer and hears of every paid
 * MAX impression.
 */
public class AppActivity extends Activity {

    private static final String TAG = "===AppActivity: ";

    /**
     * Set in onCreate before AdSDK.init, so AdBanner can reach the activity's content view.
     */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        instance = this;
        AdSDK.init(this);
    }

    public void onAdRevenuePaid(MaxAd ad) {
        Log.d(TAG, "onAdRevenuePaid: " + ad.getRevenue());
    }
}

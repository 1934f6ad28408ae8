/*
 * Checks that starting AppActivity registers it as AppActivity.instance and initialises the ad
 * layer only once. A second start keeps both the first AdSDK and that AdSDK's activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.game.ad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInitialisesTheAdsOnce() {
        // Clears the static left by earlier tests, so this start is the one that creates AdSDK.
        AdSDK.instance = null;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The stub SDK init and the ad loads are posted to the main looper, so they run only here.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AppActivity.instance);
        AdSDK.isInterstitialReady();
        // The stub bridge logs each script under its tag. The first entry is the ready answer.
        assertEquals("window.am.getInterAdSuccess()",
                ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG).get(0).msg);

        AdSDK first = AdSDK.instance;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, AdSDK.instance);
        // AppActivity.instance now points to the second activity, but AdSDK keeps the first.
        assertSame(activity, AdSDK.instance.appActivity);
    }
}

/*
 * Checks that revenue from the stub MAX ads reaches both AppActivity's log and the game's close
 * scripts. It also checks that each ad's failed loads are retried after a delay that doubles up to
 * 64 s and starts over once a load succeeds.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.FullscreenAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class RevenueAndRetryTest extends AdTest {

    @Test
    public void paidRevenueReachesTheActivityAndTheCloseCallbacks() {
        // The stub reads this static for each impression it makes, so both shows pay 0.0125.
        FullscreenAd.revenue = 0.0125;
        AdSDK.showInterstitial();
        idle();
        AdSDK.showRewarded();
        idle();

        assertEquals(Arrays.asList("window.am.showIntersAd()", "window.am.hideIntersAd(\"0.0125000\",\"USD\")",
                "window.am.onRewardAdPlay()", "window.am.showRewardAdSuccess(\"0.0125000\",\"USD\")"), game());
        // AppActivity logs each paid impression: one from the interstitial and one from the
        // rewarded ad.
        assertEquals(2, ShadowLog.getLogsForTag("===AppActivity: ").stream()
                .filter(item -> item.msg.equals("onAdRevenuePaid: 0.0125")).count());
    }

    @Test
    public void theRetryDelayDoublesUpTo64SecondsUntilALoadSucceeds() {
        for (String name : Arrays.asList("interstitial", "rewarded", "admobOP")) {
            MaxAdListener ad = ad(name);
            for (int attempt = 1; attempt <= 7; attempt++) {
                ad.onAdLoadFailed(name, null);
                // The expected delay is 1000 << min(6, attempt): attempt 1 gives 2000 ms, attempt
                // 5 gives 32000 ms, and attempts 6 and 7 both give 64000 ms.
                assertEquals(name + " attempt " + attempt, 1000L << Math.min(6, attempt), retryDelay());
            }
            // Running 64 s lets the pending retry load, which the stub always fills, so the next
            // failure starts again at 2000 ms.
            ShadowLooper.idleMainLooper(64, TimeUnit.SECONDS);
            ad.onAdLoadFailed(name, null);
            assertEquals(name + " after a load", 2000, retryDelay());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    /** How far off the newest retry is, in ms. */
    private static long retryDelay() {
        // The newest task on the main looper is the retry just posted. Its due time minus now is
        // the delay.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }
}

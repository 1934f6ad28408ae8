/*
 * Tests AdSDK's interstitial paths against the stub MAX ad. The stub fills every load and plays a
 * shown ad through posted displayed, paid and hidden events. Each test compares the ordered
 * scripts the game got, so whether a call comes before or after idle decides where its script
 * lands.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class InterstitialTest extends AdTest {

    private static final String SHOWN = "window.am.showIntersAd()";
    /**
     * The close script carries the impression's revenue, which is 0 here because start() resets
     * FullscreenAd.revenue.
     */
    private static final String HIDDEN = "window.am.hideIntersAd(\"0.00000\",\"USD\")";
    private static final String FINISH = "window.am.interAdFinish()";

    @Test
    public void isInterstitialReadyTellsWhetherOneIsLoaded() {
        // The SDK init is left pending, so the first check fails and the first show finishes at
        // once. After idle, the show at 228 uses up the loaded ad, so the check right after it
        // fails. The close then triggers a new load, and the last check succeeds.
        beforeSdkInit();
        AdSDK.isInterstitialReady();
        AdSDK.showInterstitial();
        idle();
        AdSDK.showInterstitial();
        AdSDK.isInterstitialReady();
        idle();
        AdSDK.isInterstitialReady();

        assertEquals(Arrays.asList("window.am.getInterAdFaild()", FINISH, "window.am.getInterAdFaild()", SHOWN,
                HIDDEN, "window.am.getInterAdSuccess()"), game());
    }

    @Test
    public void showInterstitialShowsALoadedOneElseFinishesAtOnce() {
        AdSDK.showInterstitial();
        // With the first ad already used, this show finishes between that ad's show and close
        // scripts.
        AdSDK.showInterstitial();
        idle();
        assertEquals(Arrays.asList(SHOWN, FINISH, HIDDEN), game());

        AdInterstitial interstitial = ad("interstitial");
        // A display failure also tells the game the ad finished, and a loaded ad is still there
        // afterwards.
        interstitial.onAdDisplayFailed(null, null);
        idle();
        assertEquals(FINISH, game().get(3));
        assertTrue(interstitial.isReady());
    }

    @Test
    public void isBackgroundReadyWantsTheCooldownOverNoneShowingAndOneLoaded() {
        beforeSdkInit();
        assertFalse(AdSDK.isBackgroundReady());
        idle();
        AdInterstitial interstitial = ad("interstitial");
        assertTrue(AdSDK.isBackgroundReady());

        AdSDK.lastShowTime = System.currentTimeMillis();
        assertFalse(AdSDK.isBackgroundReady());

        // 3.1 s ago is past the cooldown, so only isShowing makes this false.
        AdSDK.lastShowTime = System.currentTimeMillis() - 3100;
        interstitial.isShowing = true;
        assertFalse(AdSDK.isBackgroundReady());

        interstitial.isShowing = false;
        AdSDK.showInterstitial();
        // Clears the cooldown, so only the used-up ad makes this false.
        AdSDK.lastShowTime = 0;
        assertFalse(AdSDK.isBackgroundReady());
    }

    @Test
    public void showBackgroundAsksTheGameThenShowsALoadedInterstitial() {
        beforeSdkInit();
        // Before init, showBackground still asks the game but shows nothing. After init, it asks
        // and then shows.
        AdSDK.showBackground();
        idle();
        AdSDK.showBackground();
        idle();

        assertEquals(Arrays.asList("window.am.backADShouldShow()", "window.am.backADShouldShow()", SHOWN, HIDDEN),
                game());
    }

    @Test
    public void showBackgroundHoldsBackWhereShowInterstitialDoesNot() {
        AdInterstitial interstitial = ad("interstitial");
        AdSDK.lastShowTime = System.currentTimeMillis();
        // During the cooldown and while an ad is showing, showBackground sends nothing, not even
        // its question.
        AdSDK.showBackground();
        AdSDK.lastShowTime = 0;
        interstitial.isShowing = true;
        AdSDK.showBackground();

        AdSDK.lastShowTime = System.currentTimeMillis();
        // showInterstitial ignores the cooldown and shows anyway. So the later showBackground only
        // asks, because the ad is used up.
        AdSDK.showInterstitial();
        interstitial.isShowing = false;
        AdSDK.lastShowTime = 0;
        AdSDK.showBackground();
        idle();

        assertEquals(Arrays.asList(SHOWN, "window.am.backADShouldShow()", HIDDEN), game());
    }

    @Test
    public void admobOPShowsInTheContentViewAndLoadsTheNext() {
        AdmobOP admobOP = ad("admobOP");
        assertTrue(admobOP.isReady());

        admobOP.show(0);
        idle();
        // The AdMob open ad's hide script carries no revenue arguments, and a new one is ready
        // afterwards.
        assertEquals(Arrays.asList(SHOWN, "window.am.hideIntersAd()"), game());
        assertTrue(admobOP.isReady());
    }
}

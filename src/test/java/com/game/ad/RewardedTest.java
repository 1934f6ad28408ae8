/*
 * Checks the rewarded ready answers and a show's play and success scripts. It also checks that a
 * close or a failed display without a reward in that display reports failure.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class RewardedTest extends AdTest {

    private static final String FAILED = "window.am.showRewardAdFaild(\"0.00000\",\"USD\")";

    @Test
    public void isRewardedReadyTellsWhetherOneIsLoaded() {
        // Before init the check fails, and the show sends nothing. After idle, the ad is ready.
        // The second show uses it up, so the last check fails while that show's scripts wait unrun
        // on the looper.
        beforeSdkInit();
        AdSDK.isRewardedReady();
        AdSDK.showRewarded();
        idle();
        AdSDK.isRewardedReady();
        AdSDK.showRewarded();
        AdSDK.isRewardedReady();

        assertEquals(Arrays.asList("window.am.getRewardAdFaild()", "window.am.getRewardAdSuccess()",
                "window.am.getRewardAdFaild()"), game());
    }

    @Test
    public void showRewardedPlaysRewardsAndLoadsTheNextOnlyWhenOneIsLoaded() {
        AdSDK.showRewarded();
        // The ad is already used, so this second show sends nothing. The close then loads another,
        // which makes the later check succeed.
        AdSDK.showRewarded();
        idle();

        assertEquals(Arrays.asList("window.am.onRewardAdPlay()",
                "window.am.showRewardAdSuccess(\"0.00000\",\"USD\")"), game());
        AdSDK.isRewardedReady();
        assertEquals("window.am.getRewardAdSuccess()", game().get(2));
    }

    @Test
    public void onlyARewardInThisDisplayIsASuccess() {
        AdRewarded rewarded = ad("rewarded");
        AdSDK.showRewarded();
        idle();
        // Called directly with no onUserRewarded in between, the close reports failure, and so
        // does the failed display. subList skips the first show's two scripts.
        rewarded.onAdDisplayed(null);
        rewarded.onAdHidden(null);
        rewarded.onAdDisplayFailed(null, null);
        idle();

        assertEquals(Arrays.asList("window.am.onRewardAdPlay()", FAILED, FAILED), game().subList(2, 5));
    }
}

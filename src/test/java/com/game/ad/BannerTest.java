/*
 * Drives showBanner and hideBanner and reads the result from the activity's content view, which
 * holds a LinearLayout wrapping the AdView. It also reads the scripts the game got.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

public class BannerTest extends AdTest {

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void showBannerBuildsAScreenWideBannerAtTheTopAndReportsItsLoad() {
        AdSDK.showBanner();
        // The stub banner reports its load by a post, so the load script exists only after idle.
        idle();

        LinearLayout layout = (LinearLayout) content().getChildAt(0);
        assertEquals(Gravity.TOP, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getMinimumWidth());
        assertEquals(Arrays.asList("window.am.showBannerCallBack(\"0.00000\",\"null\")"), game());
    }

    @Test
    public void hideBannerHidesTheBannerAndDoesNothingBeforeOne() {
        AdSDK.hideBanner();
        // Hiding before any showBanner adds no view to the content.
        assertEquals(0, content().getChildCount());

        AdSDK.showBanner();
        // No idle runs between the show and the hide, so showBanner adds the view at once.
        AdSDK.hideBanner();
        View banner = ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void aLaterShowBannerReusesTheBannerAndShowsItAgain() {
        AdSDK.showBanner();
        idle();
        AdSDK.hideBanner();
        AdSDK.showBanner();
        idle();

        // A second showBanner adds no second layout and sends no second load script. The first
        // AdView is kept and loaded once.
        assertEquals(1, content().getChildCount());
        View banner = ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, game().size());
    }
}

package com.game.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.FullscreenAd;
import com.cocos.game.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a fresh run would and reads what the game was told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTest {

    AppActivity activity;

    @Before
    public void start() {
        AdSDK.instance = null;
        AdSDK.lastShowTime = 0;
        FullscreenAd.revenue = 0;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts AdSDK again and leaves the MAX SDK init callback waiting, as a game's first calls find it. */
    void beforeSdkInit() {
        AdSDK.instance = null;
        AdSDK.init(activity);
    }

    /** The scripts sent to the game so far, in order. */
    static List<String> game() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** One of the ads that AdSDK holds, by its field's name. */
    @SuppressWarnings("unchecked")
    static <T> T ad(String name) {
        try {
            java.lang.reflect.Field field = AdSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(AdSDK.instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

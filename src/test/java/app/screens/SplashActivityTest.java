/*
 * Starts the launcher splash the way a launcher would and checks its two paths by setting the
 * first-run preference before opening it. On a first run, the proceed view appears and works only
 * once the terms box is ticked. On later runs, the launch ad screen starts by itself after a
 * delay, or at once when the banner fails after the launch ad is cached.
 */
package app.screens;

import static app.screens.GameScreenStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.galrifen.game.R;
import com.galrifen.game.engine.TransLaunchFullAdsActivity;
import com.galrifen.game.ui.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import engine.app.fcm.GCMPreferences;

/** A8: the launcher splash, first run (terms) and later runs (launch by itself). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Resolves the launcher intent from the package manager and asserts that it names
     * SplashActivity before building it, so the manifest's launcher entry is checked too.
     */
    static SplashActivity open() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void firstRunNeedsTheTermsTicked() {
        new GCMPreferences(RuntimeEnvironment.getApplication()).setFirstTime(true);
        SplashActivity splash = open();
        // On a first run, the proceed view is expected to be visible within 11 s.
        idle(11);
        View proceed = splash.findViewById(2131362313);
        assertEquals(View.VISIBLE, proceed.getVisibility());

        // Tapping proceed before the terms box is ticked must only toast and start nothing.
        proceed.performClick();
        assertEquals("Please accept term and condition ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CheckBox) splash.findViewById(2131362046)).setChecked(true);
        // Once the box is ticked, proceed starts the launch ad screen with full_ads_type "Launch",
        // finishes the splash and clears the first-time flag.
        proceed.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Launch", next.getStringExtra("full_ads_type"));
        assertTrue(splash.isFinishing());
        assertTrue(!new GCMPreferences(splash).isFirsttime());
    }

    @Test
    public void laterRunsLaunchByThemselves() {
        GCMPreferences preferences = new GCMPreferences(RuntimeEnvironment.getApplication());
        // Both first-time flags are cleared so the splash takes the later-run path.
        preferences.setFirstTime(false);
        preferences.setFirsttimeString("false");
        SplashActivity splash = open();
        idle(7);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunLaunchesAtOnceWhenTheBannerFailsAfterTheLaunchAdIsCached() throws Exception {
        GCMPreferences preferences = new GCMPreferences(RuntimeEnvironment.getApplication());
        preferences.setFirstTime(false);
        preferences.setFirsttimeString("false");
        SplashActivity splash = open();
        // The launch ad is asked for 2 s after the ad config loads on its own thread.
        for (int i = 0; i < 1000 && !splash.fullAdsLoaded; i++) {
            // Each round moves the looper 10 ms and sleeps 5 ms, so the 1000 rounds cover about 10
            // s of looper time. That leaves room for the background config load and the 2 s delay
            // before the ad is requested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(splash.fullAdsLoaded);

        // No idle follows, so the launch must start directly inside the banner failure callback.
        splash.onBannerFailToLoad();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Drives the network ad adapters through the test's own listeners and records each callback as a
 * word in events, so the order of loads, failures and closes can be checked as one string. Each
 * test builds a host Activity, asks for a load, drains the main looper so posted callbacks run,
 * and shows the ad. It then calls closeStartedScreen, which runs and destroys the ad Activity that
 * the show started; that teardown fires the close callback. closeStartedScreen is public and
 * static so other ad tests close screens the same way.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import listeners.AdLoadCallback;
import listeners.FullAdListener;

/** E9: the network listener adapters report loads, failures and closes to the engine's listeners. */
@RunWith(RobolectricTestRunner.class)
public class ListenerAdaptersTest {
    /**
     * JUnit makes a fresh instance for each test, so this starts empty every time. Every entry
     * ends in a space, so "failed15 loaded closed " reads as failure code 15, then a load, then a
     * close.
     */
    private final StringBuilder events = new StringBuilder();

    private final FullAdListener full = new FullAdListener() {
        public void onFullAdLoaded() { events.append("loaded "); }
        public void onFullAdFailed(int code, String message) { events.append("failed").append(code).append(' '); }
        public void onFullAdClosed() { events.append("closed "); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the ad screen the SDK opened from host, then closes it. */
    public static void closeStartedScreen(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no ad screen", started);
        try {
            // The ad class is loaded from the started intent's component and built with that same
            // intent, so it sees the SDK's extras; setup runs it through create, start and resume.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            // Finishing the screen and then pausing, stopping and destroying it is what produces
            // the ad's close. The idle() that follows delivers the close callbacks posted during
            // teardown.
            screen.get().finish();
            screen.pause().stop().destroy();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void facebookInterstitialLoadsShowsClosesAndCachesTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullAdLauncher launcher = new FullAdLauncher();
        // The empty ad unit id makes this load fail with code 15, which is the first word expected
        // below.
        launcher.cacheFullPage(full, activity, "", true);
        launcher.cacheFullPage(full, activity, "fb-full", true);
        idle();
        // The shown ad is kept aside because after the close the launcher holds a newly cached
        // one, which is checked at the end.
        com.facebook.ads.InterstitialAd shown = launcher.interstitialAd;
        launcher.showFullPage(full, activity, "fb-full", false);
        idle();
        assertFalse("showing swaps the listener without loading the shown ad again", shown.isAdLoaded());
        closeStartedScreen(activity);

        // Only one "loaded" appears. The ad cached after the close is loaded, but that load is not
        // reported to this listener.
        assertEquals("failed15 loaded closed ", events.toString());
        assertTrue(launcher.interstitialAd.isAdLoaded());
    }

    @Test
    public void admobBannerFailsWithCodeOneThenLoadsItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand the view back.
        View[] loaded = new View[1];
        AdLoadCallback banner = new AdLoadCallback() {
            public void onAdLoaded(View view) { loaded[0] = view; }
            public void onAdFailed(int code, String message) { events.append("failed").append(code).append(' '); }
        };
        BannerAdLoader.getInstance(activity).loadBanner(activity, "HOME_", "", banner);
        BannerAdLoader.getInstance(activity).loadAdaptiveBanner(activity, "HOME_", "admob-banner", banner);
        idle();

        assertEquals("failed1 ", events.toString());
        assertEquals("com.google.android.gms.ads.AdView", loaded[0].getClass().getName());
    }

    @Test
    public void appnextInterstitialLoadsShowsClosesAndLoadsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppNextAdManager manager = new AppNextAdManager();
        manager.loadFullPage(activity, "appnext-full", full, true, false);
        idle();
        manager.showFullPage(full, activity, "appnext-full", false);
        idle();
        closeStartedScreen(activity);

        // Unlike the Facebook launcher, the AppNext manager reports its reload after the close as
        // a second "loaded".
        assertEquals("loaded closed loaded ", events.toString());
        assertTrue(manager.interstitial.isAdLoaded());
    }
}

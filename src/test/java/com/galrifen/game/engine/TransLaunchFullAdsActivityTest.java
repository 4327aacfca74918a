/*
 * Writes static config into Slave and DataHubConstant so that one provider qualifies for the
 * launch ad, then caches that ad through AdsHelper. It then opens the screen with a calling
 * activity set and plays the ad screen through to its close, after which the screen must finish. A
 * second run sets IS_PRO and gives no caller, checking that the screen finishes at once and
 * forwards its click extras to the main game screen. IS_PRO is static and shared, so it is reset
 * in a finally block.
 */
package com.galrifen.game.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;
import java.util.List;

import ads.events.AdsHelper;
import listeners.ReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launch full-ad screen shows the launch ad through AdsHelper and, once it is over, returns RESULT_OK to its caller. */
@RunWith(RobolectricTestRunner.class)
public class TransLaunchFullAdsActivityTest {
    @Test
    public void launchAdShowsThenReturnsOkToCaller_withoutCallerGoesOnToGameScreen() {
        // The only launch full-ad provider, with the ad id the cache call loads.
        AdsProviders admob = new AdsProviders();
        admob.provider_id = "Admob_FullAds";
        admob.ad_id = "ca-app-pub-3940256099942544/1033173712";
        Slave.LAUNCH_FULL_ADS_providers = new ArrayList<>();
        Slave.LAUNCH_FULL_ADS_providers.add(admob);
        // Start date and show-after are both "0" and the launch count is 1; these are the values
        // under which the cache call below reports ready.
        Slave.LAUNCH_FULL_ADS_start_date = "0";
        Slave.LAUNCH_FULL_ADS_show_after = "0";
        DataHubConstant.APP_LAUNCH_COUNT = 1;
        // The launch ad is cached first, as the splash's ad setup does.
        List<String> ready = new ArrayList<>();
        // Each outcome is appended, so a list equal to just "ready" proves one ready report and no
        // not-ready report.
        AdsHelper.getInstance().showLaunchFullAds(Robolectric.buildActivity(Activity.class).setup().get(), "Launch", new ReadyCallback() {
            public void onReady() { ready.add("ready"); }
            public void onNotReady() { ready.add("not ready"); }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ready"), ready);

        ActivityController<TransLaunchFullAdsActivity> controller = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                new Intent().putExtra("full_ads_type", "Launch"));
        // Set before setup so the screen already has a caller when its lifecycle runs.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.galrifen.game", TransLaunchFullAdsActivity.MAIN_ACTIVITY));
        TransLaunchFullAdsActivity screen = controller.setup().get();
        ShadowLooper.idleMainLooper();
        // Robolectric records started intents but does not launch them, so the test builds the ad
        // screen itself from this intent.
        Intent ad = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // The screen stays open while the ad is on screen.
        assertFalse(screen.isFinishing());
        ActivityController<AdActivity> adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup();
        // Closing and destroying the ad screen ends the ad; after idling, the waiting screen
        // finishes with RESULT_OK.
        adScreen.get().findViewById(android.R.id.closeButton).performClick();
        adScreen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // With IS_PRO set and no caller, the screen finishes during setup and starts MAIN_ACTIVITY
        // directly.
        Slave.IS_PRO = true;
        try {
            TransLaunchFullAdsActivity fromSplash = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                    new Intent().putExtra("click_type", "deeplink").putExtra("click_value", "KEY_NORMAL_MODE")).setup().get();
            assertTrue(fromSplash.isFinishing());
            Intent next = shadowOf(fromSplash).getNextStartedActivity();
            assertEquals(TransLaunchFullAdsActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
            // The click value from the starting intent is carried onto the next screen's intent.
            assertEquals("KEY_NORMAL_MODE", next.getStringExtra("click_value"));
        } finally {
            Slave.IS_PRO = false;
        }
    }
}

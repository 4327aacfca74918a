/*
 * Robolectric tests of DailyRewardActivity covering the daily coin claim, the ad-reward cards, and
 * what a reopened screen shows. Amounts come from Slave.ETC_5 as a "#"-separated list. Coins and
 * claim state persist in GCMPreferences, so a fresh activity built later reads what an earlier one
 * stored. The rewarded-ad setup lives in static fields, and teardown resets them so one test's
 * configuration does not carry into the next.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galrifen.game.R;

import ads.events.ProviderIndex;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ads.RewardedAdManager;
import ads.events.AdsHelper;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.DailyRewardActivity;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

/** C1: the daily reward screen: claim once a day; the ad cards go in order. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

    @After
    public void dropAdConfig() {
        // An empty status and provider list switch rewarded video off again. Nulling both
        // singleton instances drops any state built from this test's configuration.
        Slave.REWARDED_VIDEO_status = "";
        Slave.REWARDED_VIDEO_providers = new ArrayList<>();
        AdsHelper.instance = null;
        RewardedAdManager.instance = null;
    }

    @Test
    public void dailyBonusIsClaimedOnceAndCredited() {
        GCMPreferences preferences = new GCMPreferences(RuntimeEnvironment.getApplication());
        preferences.setUserCoins(100);
        // With no amounts configured, a tap on the claim stores nothing and credits nothing.
        Slave.ETC_5 = "";
        DailyRewardActivity unset = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        unset.findViewById(R.id.getDailyReward).performClick();
        assertFalse(preferences.isDailyRewardClaimed());
        // The screen also stays open.
        assertFalse(unset.isFinishing());

        // The first amount, 10, is the daily bonus. The second, 20, is the first ad card's reward.
        Slave.ETC_5 = "10#20#30#40#50";
        DailyRewardActivity screen = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        // The coin label shows the stored 100 before any claim.
        assertEquals("100", ((TextView) screen.findViewById(R.id.txt_coins)).getText().toString());
        assertEquals(screen.getString(R.string.daily_reward_coins, "20"), screen.binding.ad1RewardAmount.getText().toString());

        // The second card is not yet the current one, so a tap on it leaves the screen open.
        screen.binding.ad2Button.performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.getDailyReward).performClick();
        // Claiming shows the congratulations toast for 10 coins and closes the screen.
        assertEquals(screen.getString(R.string.congrats_text, 10), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // 100 + 10 gives 110. The same 10 also goes to the purchased-coins counter, which starts
        // from nothing here.
        assertEquals(110, preferences.getUserCoins());
        assertEquals(10, preferences.getcoinsPurchased());

        // A screen opened after the claim shows the claimed layout and hides the claim button.
        DailyRewardActivity again = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.dailyClaimedLayout.getVisibility());
        assertEquals(View.GONE, again.binding.dailyRewardButton.getVisibility());
    }

    @Test
    public void currentAdCardPlaysARewardedAdThenCreditsCoinsAndMovesOn() throws Exception {
        // The cards read the same amount list. With rewarded video on and one provider, card one
        // can play an ad worth 20.
        Slave.ETC_5 = "10#20#30#40#50";
        Slave.REWARDED_VIDEO_status = "true";
        AdsProviders rewarded = new AdsProviders();
        rewarded.provider_id = "Admob_Rewarded_Video";
        rewarded.ad_id = "admob-rewarded";
        Slave.REWARDED_VIDEO_providers = new ArrayList<>();
        Slave.REWARDED_VIDEO_providers.add(rewarded);
        // Drops any cached singletons so they are rebuilt from the configuration just set.
        AdsHelper.instance = null;
        RewardedAdManager.instance = null;
        GCMPreferences preferences = new GCMPreferences(RuntimeEnvironment.getApplication());
        preferences.setUserCoins(100);

        DailyRewardActivity screen = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        // Caches a rewarded ad for this screen. Idling the main looper lets the load callbacks
        // finish before the tap.
        AdsHelper.getInstance().cacheRewardedAds(screen, new ProviderIndex());
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.ad1Button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad appears as a started activity. The test builds whatever class the intent names,
        // presses its close button, and takes it through pause, stop and destroy, as a user
        // leaving the ad would.
        Intent shown = shadowOf(screen).getNextStartedActivity();
        ActivityController<? extends Activity> ad = Robolectric.buildActivity(
                Class.forName(shown.getComponent().getClassName()).asSubclass(Activity.class), shown).setup();
        ad.get().findViewById(android.R.id.closeButton).performClick();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // 100 plus card one's 20 gives 120, and the screen closes after crediting.
        assertEquals(120, preferences.getUserCoins());
        assertTrue(screen.isFinishing());
        // Reopened, card one shows as done and card two is now the current card: its button is
        // visible and the card is fully opaque.
        DailyRewardActivity again = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.ad1Done.getVisibility());
        assertEquals(View.VISIBLE, again.binding.ad2Button.getVisibility());
        assertEquals(1f, again.binding.ad2Card.getAlpha(), 0f);
    }
}

package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galrifen.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.DailyRewardActivity;
import engine.app.server.v2.Slave;

/** C1: the daily reward screen: claim once a day; the ad cards go in order. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

    @Test
    public void dailyBonusIsClaimedOnceAndCredited() {
        Slave.ETC_5 = "10#20#30#40#50";
        GCMPreferences preferences = new GCMPreferences(RuntimeEnvironment.getApplication());
        preferences.setUserCoins(100);
        DailyRewardActivity screen = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        assertEquals("100", ((TextView) screen.findViewById(R.id.txt_coins)).getText().toString());
        assertEquals(screen.getString(R.string.daily_reward_coins, "20"), screen.binding.ad1RewardAmount.getText().toString());

        screen.binding.ad2Button.performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.getDailyReward).performClick();
        assertEquals(screen.getString(R.string.congrats_text, 10), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(110, preferences.getUserCoins());
        assertEquals(10, preferences.getcoinsPurchased());

        DailyRewardActivity again = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.dailyClaimedLayout.getVisibility());
        assertEquals(View.GONE, again.binding.dailyRewardButton.getVisibility());
    }
}

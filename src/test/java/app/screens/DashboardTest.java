/*
 * Builds MainActivity under Robolectric and checks the dashboard it hosts. It checks the stored
 * coin balance on screen, the score and coin requests sent to the game player, and a premium tile
 * that opens the billing list. Slave.ETC_1 is set before each build, and its first "#" field
 * decides whether the tile appears.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galrifen.game.ui.activities.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

/** C5: the game screen hosts the dashboard: the stored coins, the game asked for its score and coins, and the premium tile. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Sets ETC_1 before the build, because the tile visibility checked after setup must follow the
     * value given.
     */
    static MainActivity gameScreen(String etc1) {
        Slave.ETC_1 = etc1;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gameScreenShowsTheDashboardWithCoinsAndThePremiumTile() {
        new GCMPreferences(RuntimeEnvironment.getApplication()).setUserCoins(250);
        // The player's message log may already hold entries, so only those added after this mark
        // are checked.
        int told = UnityPlayer.getSentMessages().size();
        MainActivity activity = gameScreen("0#0");

        // This view must show the 250 stored just above.
        assertEquals("250", ((TextView) activity.findViewById(2131362803)).getText().toString());
        List<String[]> sent = UnityPlayer.getSentMessages().subList(told, UnityPlayer.getSentMessages().size());
        // Element 1 of each sent message is matched against the requested names.
        assertTrue(sent.stream().anyMatch(m -> m[1].equals("GetHighScore")));
        assertTrue(sent.stream().anyMatch(m -> m[1].equals("GetCoinBalance")));
        View tile = activity.findViewById(2131362347);
        // isShown holds only when the tile and all its ancestors are visible.
        assertTrue(tile.isShown());
        tile.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingListActivityNew.class.getName(), next.getComponent().getClassName());
        // The billing page is told, through Billing_PageId, which dashboard entry opened it.
        assertEquals("Dash_Coin_Click", next.getStringExtra("Billing_PageId"));

        // Changing only the first field to 1 hides the tile.
        assertEquals(View.GONE, gameScreen("1#0").findViewById(2131362347).getVisibility());
    }
}

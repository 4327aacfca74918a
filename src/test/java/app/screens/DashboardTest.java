package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galrifen.game.ui.activities.MainActivity;
import com.galrifen.game.ui.fragments.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

/** C5: the dashboard shows the stored coins and the premium tile, which opens the purchase page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void coinsAndPremiumTile() {
        Slave.ETC_1 = "0#0";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_inhouse", "true")).setup().get();
        new GCMPreferences(activity).setUserCoins(250);
        DashboardFragment dashboard = new DashboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();

        assertEquals("250", ((TextView) dashboard.getView().findViewById(2131362803)).getText().toString());
        View tile = dashboard.getView().findViewById(2131362347);
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingListActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("Dash_Coin_Click", next.getStringExtra("Billing_PageId"));
    }
}

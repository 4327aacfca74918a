/*
 * Tests the purchase page BillingListActivityNew and InAppBillingHandler's subscription sync
 * against BillingClientImpl. BillingClientImpl keeps owned purchases in a private static map that
 * the test reads and edits by reflection. Before each test, config installs four Billing rows: a
 * weekly plan, a yearly plan and two pro coin packs. After each test, clearOwned stops any server,
 * empties the owned subscriptions and resets the static plan flags, so no state leaks between
 * tests. Pages open with extras naming the page and whether it comes from the splash.
 */
package app.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.galrifen.game.R;

import app.start.ContentProviders;
import billing.BillingClientImpl;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.server.AdConfigServer;
import engine.server.ServedData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B6/C2/C3: the purchase page and the subscription sync against the unpaid Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    /**
     * Fills every field the page shows: a fixed price, "0" sub text, and the button text "Start"
     * that the intro test reads.
     */
    private static Billing billing(String type, String id, String offer, String trial) {
        Billing b = new Billing();
        b.billing_type = type;
        b.product_id = id;
        b.product_offer_text = offer;
        b.product_offer_sub_text = "0";
        b.product_price = "$1.99";
        b.iap_trial_des = trial;
        b.iap_product_trial_des = "";
        b.button_text = "Start";
        return b;
    }

    @Before
    public void config() throws Exception {
        ContentProviders.create();
        ArrayList<Billing> list = new ArrayList<>();
        // Only the weekly plan has trial text, which the page shows as its top trial line. The pro
        // rows' offer texts 100 and 500 become the coin pack labels, such as "100 Coins".
        list.add(billing("weekly", "sub_w", "", "3 days free"));
        list.add(billing("yearly", "sub_y", "", ""));
        list.add(billing("pro", "coins_100", "100", ""));
        list.add(billing("pro", "coins_500", "500", ""));
        BillingResponseHandler.getInstance().setBillingResponse(list);
    }

    AdConfigServer server;

    @After
    public void clearOwned() throws Exception {
        if (server != null) server.stop();
        DataHubConstant.SERVER_URL = null;
        owned().get("subs").clear();
        Slave.IS_YEARLY = false;
        Slave.IS_WEEKLY = false;
    }

    /**
     * OWNED_PURCHASES is private and keyed by product type; these tests use only the "subs" list.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, List<Purchase>> owned() throws Exception {
        Field field = BillingClientImpl.class.getDeclaredField("OWNED_PURCHASES");
        field.setAccessible(true);
        return (Map<String, List<Purchase>>) field.get(null);
    }

    /**
     * Idles twenty times with 20 ms sleeps, about 400 ms in all. This lets work that finishes
     * later and posts to the main looper still run before the assertions.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("billing_subscriptions", 0);
    }

    private static BillingListActivityNew openPage() {
        Intent intent = new Intent().putExtra("Billing_PageId", "store").putExtra("FromSplash", "false");
        return Robolectric.buildActivity(BillingListActivityNew.class, intent).setup().get();
    }

    @Test
    public void gameOpensPurchasePageWithBackArrowAndCoinsAndBackReturnsOk() {
        // With 250 coins stored, the store page shows the back arrow, hides the close button and
        // shows the count. Pressing back must return RESULT_OK and finish the page.
        new GCMPreferences(RuntimeEnvironment.getApplication()).setUserCoins(250);
        BillingListActivityNew page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.backBtn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.closeBtn).getVisibility());
        assertEquals("250", ((TextView) page.findViewById(R.id.coinsText)).getText().toString());
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void purchasePageShowsConfigRowsAndEachCancelledPurchaseChangesNothing() throws Exception {
        // The server receives the Attempt and UserCancel reports that each purchase flow sends.
        server = ServedData.serve(data -> { });
        BillingListActivityNew page = openPage();
        // Coins purchased start at zero, so the final check shows that no cancelled pack added
        // any.
        new GCMPreferences(page).setCoinsPurchased(0);
        RecyclerView top = page.findViewById(R.id.topProductRecyclerView);
        RecyclerView bottom = page.findViewById(R.id.bottomProductRecyclerView);
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals(2, bottom.getAdapter().getItemCount());
        assertEquals("3 days free", ((TextView) page.findViewById(R.id.topTrialText)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomPlanLayout).getVisibility());
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these calls.
        bottom.measure(0, 0);
        bottom.layout(0, 0, 1000, 800);
        assertEquals("100 Coins", ((TextView) bottom.findViewHolderForAdapterPosition(0).itemView
                .findViewById(2131362816)).getText().toString());
        top.measure(0, 0);
        top.layout(0, 0, 1000, 2000);

        // Two coin packs, then a subscription, on the one page: each flow reaches the billing client, which cancels
        // it, and each reports Attempt then UserCancel to the server.
        View[] rows = {bottom.findViewHolderForAdapterPosition(0).itemView, bottom.findViewHolderForAdapterPosition(1).itemView,
                top.findViewHolderForAdapterPosition(0).itemView};
        for (int i = 0; i < rows.length; i++) {
            rows[i].findViewById(2131362617).performClick();
            // Each click adds two reports, so after rows 0, 1 and 2 the counts to wait for are 2,
            // 4 and 6. Also waiting for getAttemptPending to clear keeps the next click from
            // starting while a flow is still open.
            int reports = 2 * (i + 1);
            ServedData.awaitMain(() -> server.requests.stream().filter("/report"::equals).count() == reports && !page.getAttemptPending());
        }

        // The last flow was for the first top row, the weekly plan. None of the three cancelled
        // flows changed coins, purchase state or the weekly flag.
        assertEquals("sub_w", page.getBillingManager().productID);
        assertEquals(0, new GCMPreferences(page).getcoinsPurchased());
        assertFalse(Slave.hasPurchased(page));
        assertFalse(prefs(page).getBoolean("is_weekly", false));
    }

    @Test
    public void introPagerOffersFirstPlanAndSkipShowsThePlans() throws Exception {
        Intent intent = new Intent().putExtra("Billing_PageId", "splash").putExtra("FromSplash", "true");
        BillingListActivityNew page = Robolectric.buildActivity(BillingListActivityNew.class, intent).setup().get();
        // The splash page shows the subscription layout, a three-page intro pager and an action
        // button labelled from button_text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.subscriptionLayout).getVisibility());
        assertEquals(3, ((ViewPager) page.findViewById(R.id.productIntroPager)).getAdapter().getCount());
        TextView action = page.findViewById(R.id.actionButton);
        assertEquals("Start", action.getText().toString());

        action.performClick();
        idle();
        // The action starts the flow for the first plan, sub_w, and the cancelled flow leaves the
        // user unpurchased. Skip then swaps the subscription layout for the plan list.
        assertEquals("sub_w", page.getBillingManager().productID);
        assertFalse(Slave.hasPurchased(page));

        page.findViewById(R.id.skipButton_new).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.subscriptionLayout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomPlanLayout).getVisibility());
    }

    @Test
    public void syncWithNothingOwnedClearsPlanFlags() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both flags are set true, in prefs and in Slave, before a sync with nothing owned.
        prefs(activity).edit().putBoolean("is_yearly", true).putBoolean("is_weekly", true).commit();
        Slave.IS_YEARLY = true;
        Slave.IS_WEEKLY = true;

        new InAppBillingHandler(activity).initializeBilling();
        idle();

        // The getBoolean default here is true, so these checks pass only if the sync wrote false
        // rather than removing the keys.
        assertFalse(prefs(activity).getBoolean("is_yearly", true));
        assertFalse(prefs(activity).getBoolean("is_weekly", true));
        assertFalse(Slave.IS_YEARLY);
        assertFalse(Slave.IS_WEEKLY);
    }

    @Test
    public void ownedYearlyIsSyncedAndThePageRefusesThatPlan() throws Exception {
        // An acknowledged sub_y subscription is placed in the owned list before the sync runs.
        owned().get("subs").add(new Purchase(
                "{\"productId\":\"sub_y\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}", "sig"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new InAppBillingHandler(activity).initializeBilling();
        idle();

        assertTrue(prefs(activity).getBoolean("is_yearly", false));
        assertTrue(Slave.IS_YEARLY);
        assertFalse(Slave.IS_WEEKLY);

        BillingListActivityNew page = openPage();
        RecyclerView top = page.findViewById(R.id.topProductRecyclerView);
        top.measure(0, 0);
        top.layout(0, 0, 1000, 2000);
        // Clicking the yearly row, the second top row, only shows the already-premium toast. No
        // flow starts, so productID stays null.
        top.findViewHolderForAdapterPosition(1).itemView.findViewById(2131362617).performClick();
        idle();
        assertEquals("You are already a premium member", ShadowToast.getTextOfLatestToast());
        assertEquals(null, page.getBillingManager().productID);
    }
}

/*
 * Drives the game screen through the calls the game makes into it and checks each answer, either
 * as a message recorded by UnityPlayer or as a screen, dialog, toast or log line that Robolectric
 * captures. Each test works on a freshly set-up MainActivity. Tests that load ad config or billing
 * data change shared static state in Slave, DataHubConstant and the ad singletons, and the @After
 * method puts that state back. Messages are read as three strings: target object, method and
 * argument. lastMessage looks only at the newest message, while sent and adsClosedSince search the
 * recorded list.
 */
package app.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.game.R;
import com.galrifen.game.ui.activities.MainActivity;
import com.unity3d.player.UnityPlayer;

import ads.events.ProviderIndex;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAdManager;
import app.start.ContentProviders;
import ads.events.AdsHelper;

import databinding.ActivityMainBinding;
import databinding.ContentBinding;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.inapp.DailyRewardActivity;
import engine.app.server.v2.CrossPromotionalBannerResponse;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.server.AdConfigServer;
import engine.server.ServedData;

/** B1-B13: the game's calls into the game screen, each answered through UnitySendMessage or a screen. */
@RunWith(RobolectricTestRunner.class)
public class GameCallbacksTest {
    MainActivity activity;

    /**
     * Runs the activity through create, start and resume, then drains the main looper so work
     * posted during start-up has run before any test looks at the screen.
     */
    @Before
    public void openGameScreen() {
        Intent intent = new Intent().putExtra("from_inhouse", "true");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set only by the test that serves ad config; null in every other test, which is why the
     * teardown checks it before stopping.
     */
    AdConfigServer server;

    /**
     * Static fields outlive a single test within the JVM, so the ad config URL, the provider and
     * banner lists and both ad singletons are cleared here. The next test then builds them again
     * from scratch instead of reusing another test's data.
     */
    @After
    public void dropAdConfig() {
        if (server != null) server.stop();
        DataHubConstant.SERVER_URL = null;
        Slave.FULL_ADS_providers = new ArrayList<>();
        Slave.Cross_Promotional_Banner_List = new ArrayList<>();
        AdsHelper.instance = null;
        InterstitialAdManager.instance = null;
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been sent yet, so callers use it only
     * after a call that must have produced a message.
     */
    static String[] lastMessage() {
        List<String[]> sent = UnityPlayer.getSentMessages();
        return sent.get(sent.size() - 1);
    }

    /**
     * Matches all three parts exactly, and matches anywhere in the history, so an earlier message
     * still counts after later ones arrive.
     */
    static boolean sent(String object, String method, String argument) {
        for (String[] message : UnityPlayer.getSentMessages()) {
            if (message[0].equals(object) && message[1].equals(method) && message[2].equals(argument)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reaches the content layout through the main binding's app bar so tests can read the views
     * that the game calls show or hide.
     */
    ContentBinding content() {
        return (ContentBinding) ((ActivityMainBinding) activity.getBinding()).appBarMain.content;
    }

    @Test
    public void firstLoginCoinsAreTheFirstFieldOfEtc2() {
        // The test expects the coin count to be the part of ETC_2 before the '#': "50#7" gives
        // AddCoins with "50".
        Slave.ETC_2 = "50#7";
        activity.GetFreeCoins();
        assertArrayEquals(new String[]{"NativeCallManager", "AddCoins", "50"}, lastMessage());
    }

    @Test
    public void pendingPurchasedCoinsGoToTheGameBeforeTheBalanceIsStored() {
        // Pending purchased coins of 500 must be sent as AddCoins before the screen asks the game
        // for its balance. After that the pending count is back to 0.
        GCMPreferences preferences = new GCMPreferences(activity);
        preferences.setCoinsPurchased(500);
        activity.SendCoinBalance(120);
        assertTrue(sent("NativeCallManager", "AddCoins", "500"));
        assertArrayEquals(new String[]{"NativeCallManager", "GetCoinBalance", "Coins"}, lastMessage());
        assertEquals(0, preferences.getcoinsPurchased());

        // With nothing pending, a second report of 120 is what the test checks as the stored
        // balance.
        activity.SendCoinBalance(120);
        assertEquals(120, preferences.getUserCoins());
    }

    @Test
    public void earnFreeCoinsStoresTheBalanceAndOpensTheDailyReward() {
        // Expects 300 to be stored locally and the daily reward screen to be the next activity
        // started.
        activity.earnFreeCoins(300);
        assertEquals(300, new GCMPreferences(activity).getUserCoins());
        assertEquals(DailyRewardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumStatusAndSwitchesFollowEtc1() {
        // With ETC_1 set to "1#0", the test expects all three flag messages to be sent when the
        // game reports its splash is over.
        Slave.ETC_1 = "1#0";
        activity.UnitySplashOver();
        assertTrue(sent("NativeCallManager", "UserPremiumStatus", "false"));
        assertTrue(sent("NativeCallManager", "ShowPremiumIcon", "false"));
        assertTrue(sent("NativeCallManager", "SetLevelsOnIAP", "true"));
    }

    @Test
    public void bannerAndRewardTileSwitches() {
        activity.ShowBannerAds(false);
        assertEquals(View.GONE, content().adsContainer.getVisibility());
        activity.ShowMoreReward(true);
        assertEquals(View.VISIBLE, content().moreRewardLayout.getVisibility());
    }

    @Test
    public void purchasePageOpensWithThePageIdAndTheGamesCoinsAndShowsTheBundledProductsAndAPlanTapReachesBilling() throws Exception {
        // Creates the manifest's providers, serves the ad config and parses the bundled asset
        // data, so the billing page has products to list.
        ContentProviders.create();
        server = ServedData.serve(data -> { });
        new DataHubHandler().parseMasterData(activity, new DataHubConstant(activity).parseAssetData(), null);
        // The coin argument 250 is expected to be stored as the user's coins before the purchase
        // page opens.
        activity.OpenIAP("store", 250);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingListActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("store", next.getStringExtra("Billing_PageId"));
        assertEquals("false", next.getStringExtra("FromSplash"));
        assertEquals(250, new GCMPreferences(activity).getUserCoins());

        BillingListActivityNew page = Robolectric.buildActivity(BillingListActivityNew.class, next).setup().get();
        RecyclerView rows = page.findViewById(R.id.topProductRecyclerView);
        // A RecyclerView creates view holders only after measure and layout, and
        // findViewHolderForAdapterPosition would return null without them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Picasso hands its images to the main thread in timed batches.
        for (int i = 0; i < 100 && (productImage(rows, 0) == null || productImage(rows, 1) == null); i++) {
            // Up to 100 rounds, each moving the looper clock 100 ms and sleeping 20 ms in real
            // time. That gives background loading about 10 s of looper time before the image
            // assertion.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(productImage(rows, 0) != null && productImage(rows, 1) != null);
        assertEquals("$2.99", text(rows, 0, R.id.row_price));
        assertEquals("$19.99", text(rows, 1, R.id.row_price));
        RecyclerView packs = page.findViewById(R.id.bottomProductRecyclerView);
        packs.measure(0, 0);
        packs.layout(0, 0, 1000, 800);
        assertEquals(1, packs.getAdapter().getItemCount());
        assertEquals("1000 Coins", text(packs, 0, R.id.row_coins_text));
        assertEquals("$0.99", text(packs, 0, R.id.row_price));

        // The first plan row reaches billing: Attempt, then the stand-in's cancel reports UserCancel.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.billing_row_layout).performClick();
        // Waits until two requests to the /report path have been counted and no billing attempt is
        // pending on the page.
        ServedData.awaitMain(() -> server.requests.stream().filter("/report"::equals).count() == 2 && !page.getAttemptPending());
        assertEquals("galrifen_monthly", page.getBillingManager().productID);
    }

    /**
     * Returns the drawable, which stays null until the image has been delivered to the row.
     */
    static Object productImage(RecyclerView rows, int position) {
        return ((ImageView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.product_image)).getDrawable();
    }

    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void moreGamesOpensTheStoreLink() {
        // Expects the link to be opened as an ACTION_VIEW intent carrying exactly this URL as its
        // data.
        Slave.MOREAPP_moreurl = "https://play.google.com/store/apps/developer?id=Example";
        activity.MoreGames();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Slave.MOREAPP_moreurl, next.getDataString());
    }

    @Test
    public void rateShowsADialog() {
        activity.RateGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void analyticsEventIsLogged() {
        activity.SendAnalytics("LEVEL_5_START");
        boolean logged = false;
        // Compares by prefix because the logged message may carry more text after the event name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEvent")) {
            logged |= item.msg.startsWith("LEVEL_5_START");
        }
        assertTrue(logged);
    }

    @Test
    public void serverDataGoesToTheApiManagerAndTheDialogStaysUp() {
        activity.RequestAPIData();
        assertArrayEquals(new String[]{"API_Manager", "GetAPIData", ""}, lastMessage());

        // The dialog is expected to ignore the back key and stay showing.
        activity.ServerValue();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void toastAndExit() {
        activity.showToastMessage("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        activity.exitFromUnity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dailyRewardButtonOpensTheRewardScreen() {
        content().dailyRewardButton.performClick();
        assertEquals(DailyRewardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(content().moreLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rewardedAdWithoutNetworkTellsTheGameNoReward() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.ShowRewarded("x");
        assertArrayEquals(new String[]{"NativeCallManager", "RewardEarned", "false"}, lastMessage());
        assertEquals(activity.getString(R.string.rewarded_network_msg), ShadowToast.getTextOfLatestToast());

        // A later ordinary full ad's close is a close, not a reward.
        activity.onFullAdClosed();
        assertArrayEquals(new String[]{"NativeCallManager", "AdsClosed", ""}, lastMessage());
    }

    @Test
    public void crossPromotionBannerShowsAndOpensItsLink() throws Exception {
        ContentProviders.create();
        CrossPromotionalBannerResponse promotion = new CrossPromotionalBannerResponse();
        promotion.image = "https://example.com/promo.png";
        promotion.title = "Try our puzzle game";
        promotion.click_link = "https://play.google.com/store/apps/details?id=com.example.promoted";
        // The list is set before the screen is built again, because openGameScreen replaces the
        // activity field with a new screen that reads it during start-up.
        Slave.Cross_Promotional_Banner_List = new ArrayList<>(List.of(promotion));
        openGameScreen();

        assertEquals(View.VISIBLE, content().moreLayout.getVisibility());
        assertEquals(promotion.title, content().moreGameText.getText().toString());
        content().moreLayout.performClick();
        assertEquals(promotion.click_link, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachClickSoundIsReleasedOnceItHasPlayed() {
        // Every media source reports a 100 ms duration with no preparation delay. The 200 ms idle
        // therefore lets playback complete, and the player is expected to reach END, the released
        // state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each player created, so the test can check that one click makes exactly one
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity.buttonClickSound();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void dataLoadedCreditsCoinsBoughtBeforeAndChecksForUpdates() {
        // 40 coins bought earlier are expected as the last message, AddCoins "40". The later check
        // only needs the log prefix to appear within the following 3 s.
        new GCMPreferences(activity).setCoinsPurchased(40);
        activity.DataLoaded();
        assertArrayEquals(new String[]{"NativeCallManager", "AddCoins", "40"}, lastMessage());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        boolean launchWork = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            launchWork |= item.msg.startsWith("onCreate: >>> 55");
        }
        assertTrue(launchWork);
    }

    @Test
    public void navigationAdShowsAndItsCloseIsSentToTheGame() throws Exception {
        // A single full-ad provider is installed and both singletons are cleared, so getInstance
        // builds new ones from this list before caching the navigation ad.
        AdsProviders full = new AdsProviders();
        full.provider_id = "Admob_FullAds";
        full.ad_id = "admob-full";
        Slave.FULL_ADS_providers = new ArrayList<>();
        Slave.FULL_ADS_providers.add(full);
        AdsHelper.instance = null;
        InterstitialAdManager.instance = null;
        AdsHelper.getInstance().cacheNavCacheFullPage(activity, new ProviderIndex());
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the starts recorded while caching, so the next started activity read below is
        // the ad screen itself.
        shadowOf(activity).clearNextStartedActivities();
        // Messages before this index are ignored, so only AdsClosed messages caused by this ad are
        // counted.
        int before = UnityPlayer.getSentMessages().size();

        activity.NavigationAds("LEVEL_COMPLETE", false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        // The ad screen's class is taken from the started intent by name and then brought up like
        // a normal activity.
        ActivityController<? extends Activity> ad = Robolectric.buildActivity(
                Class.forName(shown.getComponent().getClassName()).asSubclass(Activity.class), shown).setup();
        // No close must be reported while the ad is still showing; after the close click and
        // destroy, exactly one must be, not zero or two.
        assertEquals(0, adsClosedSince(before));
        ad.get().findViewById(android.R.id.closeButton).performClick();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adsClosedSince(before));
    }

    /**
     * Counts AdsClosed messages with an empty argument from index from to the end of the history.
     */
    static int adsClosedSince(int from) {
        List<String[]> sent = UnityPlayer.getSentMessages();
        int count = 0;
        for (String[] message : sent.subList(from, sent.size())) {
            if (message[0].equals("NativeCallManager") && message[1].equals("AdsClosed") && message[2].equals("")) {
                count++;
            }
        }
        return count;
    }
}

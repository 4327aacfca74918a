/*
 * Exercises AdsHelper's ad waterfalls. Each test fills Slave's static provider lists with pairs of
 * provider id and ad unit id, usually with an empty-id entry first. It then calls one AdsHelper
 * entry point, drains the main looper, and checks which network's view or screen appeared and
 * which callbacks fired. The ad managers are singletons and Slave keeps its config in static
 * fields, so setUp nulls every instance and empties every slot's list, and tearDown clears IS_PRO.
 * Ad screens are closed through ListenerAdaptersTest.closeStartedScreen.
 */
package ads.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import com.application.tutorial.activity.TransAdsLoading;
import com.application.tutorial.activity.TutorialActivityTutorial3;
import com.google.android.gms.ads.AdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import ads.AppNextAdManager;
import ads.ListenerAdaptersTest;
import ads.AppOpenAdManager;
import ads.FullAdLauncher;
import ads.InterstitialAdManager;
import ads.MaxAdManager;
import ads.PrefsHelper;
import ads.MediationLoader;
import ads.RewardedAdManager;
import appopen.AppOpenAdsHandler;
import com.google.gson.JsonObject;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.server.AdConfigServer;
import engine.server.ServedData;
import listeners.AdClosedListener;
import listeners.BannerCallback;
import listeners.FullAdListener;
import listeners.ReadyCallback;
import listeners.RequestCallback;
import prompts.PromptManager;

/** E2-E6, E9: each waterfall skips a provider with an empty ad unit id and takes the next one. */
@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private AppCompatActivity activity;
    /**
     * Callback counters: index 0 counts failures and not-ready reports, 1 counts banners shown, 2
     * counts closes, and 3 counts loads, ready reports and rewards.
     */
    private final int[] calls = new int[4];

    private final BannerCallback banner = new BannerCallback() {
        public void onBannerFailToLoad() { calls[0]++; }
        public void loadandshowBannerAds() { calls[1]++; }
    };
    private final AdClosedListener closed = () -> calls[2]++;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before setup creates it, so the theme is set
        // on the controller's activity before setup runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        // Nulling each singleton makes the next getInstance build a fresh manager, so no ad cached
        // by an earlier test is reused.
        AdsHelper.instance = null;
        InterstitialAdManager.instance = null;
        AppOpenAdManager.instance = null;
        RewardedAdManager.instance = null;
        MaxAdManager.instance = null;
        FullAdLauncher.instance = null;
        AppNextAdManager.instance = null;
        MediationLoader.instance = null;
        for (String slot : new String[]{"FULL_ADS", "LAUNCH_FULL_ADS", "SUGGESTED_ADS", "APP_OPEN_ADS", "REWARDED_VIDEO", "NATIVE_MEDIUM",
                "RECTANGLE_BANNER", "TOP_BANNER", "BOTTOM_BANNER", "LARGE_BANNER"}) {
            try {
                // Each name plus "_providers" must be a public static field of Slave, hence
                // getField and a null target. A missing field fails setup through the
                // AssertionError.
                Slave.class.getField(slot + "_providers").set(null, new ArrayList<AdsProviders>());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void tearDown() {
        // IS_PRO is static and the purchaser tests set it, so it is cleared after every test.
        Slave.IS_PRO = false;
    }

    /**
     * Reads its arguments in pairs. For example, providers("Admob_Banner", "", "AppNext_Banner",
     * "appnext-banner") gives two entries, the first with an empty ad unit id. An odd count throws
     * at idAndAdUnit[i + 1].
     */
    private static ArrayList<AdsProviders> providers(String... idAndAdUnit) {
        ArrayList<AdsProviders> list = new ArrayList<>();
        for (int i = 0; i < idAndAdUnit.length; i += 2) {
            AdsProviders p = new AdsProviders();
            p.provider_id = idAndAdUnit[i];
            p.ad_id = idAndAdUnit[i + 1];
            list.add(p);
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void e2_bannersComeFromTheSecondProvider() {
        Slave.BOTTOM_BANNER_call_native = "bottom_banner";
        Slave.BOTTOM_BANNER_providers = providers("Admob_Banner", "", "AppNext_Banner", "appnext-banner");
        Slave.TOP_BANNER_call_native = "top_banner";
        Slave.TOP_BANNER_providers = providers("Facebook_Banner", "", "ApplovinMax_Mediation_Banner", "max-banner");
        Slave.LARGE_BANNER_call_native = "banner_large";
        Slave.LARGE_BANNER_providers = providers("AppNext_Banner_Large", "", "Admob_Banner_Large", "admob-large");
        AdsHelper helper = AdsHelper.getInstance();

        // Each getter returns its container at once; the ad view is only added when idle() runs
        // the posted load callbacks.
        ViewGroup footer = (ViewGroup) helper.getBannerFooter(activity, "HOME_", banner);
        ViewGroup top = (ViewGroup) helper.getTopBanner(activity, "HOME_");
        ViewGroup large = (ViewGroup) helper.getLargeBanner(activity, "HOME_");
        idle();

        // The Admob entry with no ad unit id is skipped, AppNext fills the footer, and
        // loadandshowBannerAds is reported once.
        assertEquals("com.appnext.banners.BannerView", footer.getChildAt(0).getClass().getName());
        assertEquals(1, calls[1]);
        assertEquals("com.applovin.mediation.ads.MaxAdView", top.getChildAt(0).getClass().getName());
        assertEquals("com.google.android.gms.ads.AdView", large.getChildAt(0).getClass().getName());

        Slave.RECTANGLE_BANNER_call_native = "banner_rectangle";
        Slave.RECTANGLE_BANNER_providers = providers("Facebook_Banner_Rectangle", "", "Admob_Banner_Rectangle", "admob-rect");
        View rectangle = helper.getRectangleBanner(activity, "HOME_");
        idle();
        // The view holding the ad is looked up inside the returned rectangle layout by its numeric
        // view id.
        ViewGroup rectangleAd = rectangle.findViewById(2131362343);
        assertEquals("com.google.android.gms.ads.AdView", rectangleAd.getChildAt(0).getClass().getName());
    }

    @Test
    public void e2_purchaserGetsNoBanner() {
        Slave.IS_PRO = true;
        Slave.BOTTOM_BANNER_call_native = "bottom_banner";
        Slave.BOTTOM_BANNER_providers = providers("AppNext_Banner", "appnext-banner");

        // With IS_PRO set, the valid AppNext entry is never used: the footer stays empty and the
        // failure callback runs once.
        ViewGroup footer = (ViewGroup) AdsHelper.getInstance().getBannerFooter(activity, "HOME_", banner);
        idle();

        assertEquals(0, footer.getChildCount());
        assertEquals(1, calls[0]);
    }

    @Test
    public void e2_footerHidesAfterTheLastProviderFails() {
        Slave.BOTTOM_BANNER_call_native = "bottom_banner";
        Slave.BOTTOM_BANNER_providers = providers("Facebook_Banner", "", "AppNext_Banner", "");

        View footer = AdsHelper.getInstance().getBannerFooter(activity, "HOME_", banner);
        idle();

        // Both entries have empty ad unit ids. The footer ends up hidden, and onBannerFailToLoad
        // runs once for the whole list, not once per provider.
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(1, calls[0]);
    }

    @Test
    public void e3_nativeMediumComesFromTheSecondProvider() {
        Slave.NATIVE_MEDIUM_call_native = "native_medium";
        Slave.NATIVE_MEDIUM_providers = providers("Admob_Native_Medium", "", "Facebook_Native_Medium", "fb-native");

        View frame = AdsHelper.getInstance().getNativeMedium(activity, "HOME_");
        idle();

        // The second provider's ad gives the container exactly one child, and the other looked-up
        // view is hidden.
        ViewGroup container = frame.findViewById(2131362343);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, frame.findViewById(2131362355).getVisibility());
    }

    @Test
    public void e4_forcedInterstitialShowsTheCachedAdThenReportsTheClose() {
        // Both the launch list and the full-ads list start with an entry the waterfall must skip.
        // showLaunchFullAds is expected to report onReady exactly once.
        Slave.LAUNCH_FULL_ADS_providers = providers("Facebook_Full_Page_Ads", "", "Admob_FullAds", "admob-full");
        Slave.FULL_ADS_providers = providers("AppNext_Full_Ads", "", "Admob_FullAds", "admob-full");
        AdsHelper helper = AdsHelper.getInstance();
        helper.showLaunchFullAds(activity, "LAUNCH", new ReadyCallback() {
            public void onReady() { calls[3]++; }
            public void onNotReady() { }
        });
        idle();
        assertEquals(1, calls[3]);

        helper.showFullAds(activity, "LEVEL", true, closed);
        idle();
        // Closes counted earlier are set aside, so the check covers only the close of the screen
        // that this forced call started.
        int closesBefore = calls[2];
        ListenerAdaptersTest.closeStartedScreen(activity);

        assertEquals(closesBefore + 1, calls[2]);
    }

    @Test
    public void e4_onboardingAdShowsBetweenTutorialPagesThenTheNextPageOpens() {
        Slave.SUGGESTED_ADS_providers = providers("Facebook_Full_Page_Ads", "", "Admob_Full_Ads_onboard", "admob-onboard");
        // A fresh ProviderIndex starts the SUGGESTED_ADS waterfall at its first entry, which is
        // skipped for its empty ad unit id.
        AdsHelper.getInstance().cacheOnboardingFullAds(activity, new ProviderIndex());
        idle();

        // Setting up TransAdsLoading and idling starts the cached ad's screen, an AdMob
        // AdActivity.
        TransAdsLoading loading = Robolectric.buildActivity(TransAdsLoading.class).setup().get();
        idle();
        Intent ad = shadowOf(loading).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", ad.getComponent().getClassName());
        ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, ad).setup();
        // Finishing and destroying the ad screen by hand produces the ad's close. After that, the
        // loading screen must start the next tutorial page.
        screen.get().finish();
        screen.pause().stop().destroy();
        idle();

        assertEquals(TutorialActivityTutorial3.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void e4_navigationAdWaitsForItsCountWithinTheInterval() {
        // FULL_ADS_providers is still the empty list from setUp. With FULL_ADS_nevigation "2", the
        // stored ad count read after each of the three calls goes 0, 1, 0. The close listener runs
        // on every call.
        Slave.FULL_ADS_nevigation = "2";
        Slave.ETC_4 = "3600";
        AdsHelper helper = AdsHelper.getInstance();
        int[] counts = new int[3];
        for (int i = 0; i < 3; i++) {
            helper.showFullAds(activity, "LEVEL", false, closed);
            counts[i] = PrefsHelper.getAdsCount(activity);
        }

        assertArrayEquals(new int[]{0, 1, 0}, counts);
        assertEquals(3, calls[2]);
    }

    @Test
    public void e4_inHouseAdWhileOfflineStillReportsTheClose() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline before the in-house entry, which
        // has no ad unit id, is tried.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Slave.FULL_ADS_providers = providers("Inhouse_FullAds", "");
        AdsHelper helper = AdsHelper.getInstance();

        helper.showFullAds(activity, "LEVEL", false, closed);
        int afterNavigation = calls[2];
        helper.showFullAds(activity, "LEVEL", true, closed);

        // Both the count-gated call and the forced call must report a close, and each one raises
        // the counter.
        assertTrue(afterNavigation > 0);
        assertTrue(calls[2] > afterNavigation);
    }

    @Test
    public void e4_purchaserGetsNoInterstitial() {
        // For a purchaser neither call shows anything. The launch request reports onNotReady once
        // and never onReady, the full-ads request still reports its close, and no Activity is
        // started.
        Slave.IS_PRO = true;
        ReadyCallback ready = new ReadyCallback() {
            public void onReady() { calls[3]++; }
            public void onNotReady() { calls[0]++; }
        };
        AdsHelper.getInstance().showLaunchFullAds(activity, "LAUNCH", ready);
        AdsHelper.getInstance().showFullAds(activity, "LEVEL", true, closed);
        idle();

        assertEquals(1, calls[0]);
        assertEquals(0, calls[3]);
        assertEquals(1, calls[2]);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void e5_rewardedVideoShowsThenRewards() {
        // The status "true" enables rewarded video. The first Admob entry is skipped for its empty
        // ad unit id, and the second entry is cached.
        Slave.REWARDED_VIDEO_status = "true";
        Slave.REWARDED_VIDEO_providers = providers("Admob_Rewarded_Video", "", "Admob_Rewarded_Video", "admob-rewarded");
        AdsHelper helper = AdsHelper.getInstance();
        ProviderIndex position = new ProviderIndex();
        helper.cacheRewardedAds(activity, position);
        idle();

        helper.showRewardedVideo(activity, "DAILY", new RequestCallback() {
            public void onUserEarnedReward() { calls[3]++; }
            public void onRewardNotEarned() { }
        }, closed);
        idle();
        ListenerAdaptersTest.closeStartedScreen(activity);

        // The reward callback runs exactly once, after the ad screen has been shown and closed.
        assertEquals(1, calls[3]);
    }

    @Test
    public void e6_appOpenAdShowsFromTheSecondProvider() {
        Slave.APP_OPEN_ADS_providers = providers("Admob_OpenFullAds", "", "Admob_OpenFullAds", "admob-open");
        AdsHelper helper = AdsHelper.getInstance();
        ProviderIndex cachePosition = new ProviderIndex();
        helper.cacheAppOpenAds(activity, cachePosition);
        idle();
        // The listener is installed after caching has finished. So the one failure, one load and
        // one close counted below all come from showAppOpenAds and the closed screen.
        AppOpenAdsHandler.current = new FullAdListener() {
            public void onFullAdLoaded() { calls[3]++; }
            public void onFullAdFailed(int code, String message) { calls[0]++; }
            public void onFullAdClosed() { calls[2]++; }
        };

        helper.showAppOpenAds(activity, new ProviderIndex());
        idle();
        ListenerAdaptersTest.closeStartedScreen(activity);

        assertEquals(1, calls[0]);
        assertEquals(1, calls[3]);
        assertEquals(1, calls[2]);
    }

    @Test
    public void e7_inHouseFooterBannerComesFromTheServer() throws Exception {
        // The served data is edited so the bottom_banner in-house campaign becomes an HTML
        // snippet.
        AdConfigServer server = ServedData.serve(data -> {
            JsonObject campaign = data.getAsJsonObject("inhouse").getAsJsonObject("bottom_banner");
            campaign.addProperty("campType", "html");
            campaign.addProperty("html", "<b>in-house</b>");
        });
        try {
            Slave.BOTTOM_BANNER_call_native = "bottom_banner";
            Slave.BOTTOM_BANNER_providers = providers("AppNext_Banner", "", "Inhouse_Banner", "");
            ViewGroup footer = (ViewGroup) AdsHelper.getInstance().getBannerFooter(activity, "HOME_", banner);
            // awaitMain polls until the footer has reported its banner once, instead of relying on
            // a single idle().
            ServedData.awaitMain(() -> calls[1] == 1);

            // The first request fetches that slot's campaign, and the HTML is rendered in a
            // WebView two levels inside the footer.
            assertEquals("/inhouse/bottom_banner", server.requests.get(0));
            ViewGroup html = (ViewGroup) ((ViewGroup) footer.getChildAt(0)).getChildAt(0);
            assertTrue(html.getChildAt(0) instanceof WebView);
        } finally {
            // Stopping the server and clearing SERVER_URL keeps later tests from sending requests
            // to it.
            server.stop();
            DataHubConstant.SERVER_URL = null;
        }
    }

    @Test
    public void e9_eachNetworkBannerAdapterPlacesItsView() {
        String[][] cases = {
                {"Admob_Banner", "com.google.android.gms.ads.AdView"},
                {"Admob_Mediation_Banner", "com.google.android.gms.ads.AdView"},
                {"Facebook_Banner", "com.facebook.ads.AdView"},
                {"AppNext_Banner", "com.appnext.banners.BannerView"},
                {"ApplovinMax_Mediation_Banner", "com.applovin.mediation.ads.MaxAdView"}};
        Slave.BOTTOM_BANNER_call_native = "bottom_banner";
        for (String[] c : cases) {
            // Each network gets a one-entry list with a non-empty unit id. The provider name is
            // the assertion message, so a failure names the adapter.
            Slave.BOTTOM_BANNER_providers = providers(c[0], "unit-" + c[0]);
            ViewGroup footer = (ViewGroup) AdsHelper.getInstance().getBannerFooter(activity, "HOME_", banner);
            idle();
            assertEquals(c[0], c[1], footer.getChildAt(0).getClass().getName());
        }
        // Every case must report loadandshowBannerAds exactly once, so the count equals the number
        // of cases.
        assertEquals(cases.length, calls[1]);
    }

    @Test
    public void e10_rateDialogEnablesRateOnceAStarIsSetThenOpensTheStorePage() {
        // The dialog's custom layout holds the rating bar as its first child and the rate button
        // as its second.
        PromptManager.showRateDialog(false, activity);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        RatingBar stars = (RatingBar) layout.getChildAt(0);
        Button rate = (Button) layout.getChildAt(1);
        // Rate starts disabled. Setting four stars and idling enables it, and the click opens the
        // store intent for this package and dismisses the dialog.
        assertFalse(rate.isEnabled());

        stars.setRating(4f);
        idle();
        rate.performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
        assertFalse(dialog.isShowing());
    }
}

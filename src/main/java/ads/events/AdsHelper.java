/*
 * Picks, caches and shows ads from many providers, using settings held in Slave's static fields.
 * Each public getter or show method first checks the purchase state, the network, a day difference
 * against a start date and a call_native mode. It then starts a load, cache or show method from
 * provider position 0. That method reads the value of a ProviderIndex object, takes the provider at
 * that position from the matching Slave list and switches on its provider_id to the matching
 * manager, passing a handler built from this helper and the same ProviderIndex object. View getters
 * return their container at once, and the chosen manager fills it later through the handler.
 * initAds inflates the large-banner and rectangle containers and starts the first caches;
 * getRectangleBanner only reuses a pending banner once rectangleBanner has been set by initAds or
 * showRectangleBanner.
 */
package ads.events;

import ads.ActionClickListener;
import ads.AdDispatcher;
import ads.AdController;
import ads.AppOpenAdListener;
import ads.AdmobNativeManager;
import ads.AppNextAdManager;
import ads.AppOpenAdManager;
import ads.BannerAdLoader;
import ads.FullAdLauncher;
import ads.ModalFullScreenCallback;
import ads.InHouseAdRenderer;
import ads.InHouseCompatLoadCallback;
import ads.InHouseLoadCallback;
import ads.InterstitialAdManager;
import ads.MaxAdManager;
import ads.MaxNativeListener;
import ads.MediationLoader;
import ads.MediationNativeManager;
import ads.PrefsHelper;
import ads.RewardedAdCallback;
import ads.RewardedAdManager;

import app.ads2.EngineAdsHelper;

import app.billing2.InAppBillingHandler;

import cache.AdCache;

import common.BannerRectangleCallback;
import logging.DebugLog;

import app.ads.TransLaunchResultListener;

import listeners.AdClosedListener;
import listeners.BannerCallback;
import listeners.ReadyCallback;
import listeners.RequestCallback;

import logs.LogUtils;

import network.ServiceRequest;

import prompts.PromptManager;

import app.inapp.MultiCallbackHandler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.application.tutorial.activity.TransAdsLoading;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.AdView;
import com.galrifen.game.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.galrifen.game.engine.TransLaunchFullAdsActivity;
import com.galrifen.game.ui.activities.MainActivity;

import engine.app.EngineAppApplication;
import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.GameProvidersResponce;
import engine.app.server.v2.GameServiceV2ResponseHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One shared instance, created by getInstance, holds the banner containers and height caches that
 * initAds, the getters and the load methods share; the static methods read none of these fields.
 */
public final class AdsHelper {
    /**
     * Set by getInstance the first time it finds null; it is public and static, so code outside
     * this class can also read or replace it.
     */
    public static AdsHelper instance;
    /**
     * AdCache created together with the singleton in getInstance; initAds builds a separate new
     * AdCache for its second loadAdsData call instead of passing this one.
     */
    public AdCache cache;
    public BannerLayout listener;
    /**
     * Frame inflated by initAds and handed to cacheLargeBanner as the target layout; every initAds
     * call replaces it with a new inflation.
     */
    public FrameLayout bannerLayout;
    /**
     * Rectangle banner container; initAds and each showRectangleBanner call inflate a new one and
     * overwrite this field, so getRectangleBanner returns whichever frame was inflated last.
     */
    public FrameLayout rectangleBanner;
    /**
     * Banner view held for later display; getRectangleBanner moves it into a fresh rectangleBanner
     * and sets this back to null, so each held banner is shown once. This class only reads and
     * clears it, so a non-null value has to be set from outside the class.
     */
    public BannerLayout pendingBanner;
    /**
     * Minimum footer height in pixels for getBannerFooter; -1 means not read yet.
     */
    public int bannerHeight = -1;
    /**
     * Cache behind getBannerHeight, with -1 meaning not read yet; it holds the height of the
     * dimension id in cachedHeightRes.
     */
    public int cachedHeight = -1;
    public int cachedHeightRes;
    /**
     * The launch-prompt manager MainActivity creates once and keeps here.
     */
    public PromptManager promptManager;

    /**
     * Destroys the Facebook AdView held by FullAdLauncher when there is one; any exception from
     * destroy is printed and swallowed so teardown carries on. The EngineAdsHelper and
     * MaxAdManager getInstance calls only obtain those singletons and use nothing from them.
     */
    public static void onDestroy() {
        EngineAdsHelper.getInstance();
        FullAdLauncher fullAdLauncher = FullAdLauncher.getInstance();
        try {
            AdView adView = fullAdLauncher.adView;
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MaxAdManager.getInstance();
    }

    /**
     * Shows the full-page promo only for users without a purchase, when Slave.CP_is_start is
     * exactly "yes" (case-sensitive), the promoted package is absent, enough days have passed and
     * the network is up. The absence test depends on getPackageInfo throwing: when the package is
     * found, the call returns normally and the method just ends.
     */
    public static void showCpStartPromo(MainActivity mainActivity) {

        if (!Slave.hasPurchased(mainActivity)) {

            DebugLog.log("ding check inside 3 cp start");
            if (Slave.CP_is_start.equals("yes")) {

                final String installedPackageName = Slave.CP_package_name;
                final PackageManager pm = mainActivity.getPackageManager();

                try {
                    pm.getPackageInfo(installedPackageName, PackageManager.GET_ACTIVITIES);
                } catch (final Exception e) {
                    // The promoted app is not installed

                    DebugLog.log("ding check inside 4 cp start" + Slave.CP_startday);

                    // Day gate, for example: when parseSetting(CP_startday) gives 3, a day
                    // difference of 2 skips the promo, while 3 or more goes on to the network
                    // check.
                    if (PrefsHelper.getDayDifference(mainActivity) >= PrefsHelper.parseSetting(Slave.CP_startday)) {
                        DebugLog.log("ding check inside 5 cp start");
                        if (PrefsHelper.isInternetAvailable(mainActivity)) {
                            DebugLog.log("ding check inside 6 cp start");
                            // The promo activity receives the image source, the type tag
                            // "cp_start" and the click link as string extras; it is started from
                            // an Activity context, so no new-task flag is needed.
                            Intent intent = new Intent(mainActivity, FullPagePromo.class);
                            intent.putExtra("src", Slave.CP_camp_img);
                            intent.putExtra("type", "cp_start");
                            intent.putExtra("link", Slave.CP_camp_click_link);
                            mainActivity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list held by GameServiceV2ResponseHandler as a raw ArrayList; callers here check
     * it for null and cast each element to GameProvidersResponce.
     */
    public static ArrayList getGameProviders() {
        return GameServiceV2ResponseHandler.getInstance().getGameV2FeaturesListResponse();
    }

    /**
     * Opens the billing list screen with the plan id under Billing_PageId; FromSplash is put as
     * the string "false", not a boolean extra, so the receiving screen must read it as a string.
     */
    public static void openBilling(final FragmentActivity mainActivity, String direct_plan_id) {
        Intent intent = new Intent(mainActivity, BillingListActivityNew.class);
        intent.putExtra("FromSplash", "false");
        intent.putExtra("Billing_PageId", direct_plan_id);
        mainActivity.startActivity(intent);
    }

    /**
     * Copies every field of the provider entry whose position_name is "exitpage" (any case) into
     * Slave's static game_ads fields. All entries are scanned, so when several match, the values
     * of the last one remain; with no match, or a null or empty list, the static fields keep what
     * they held before. getGameProviders is called again for every access, so each read goes back
     * to the handler's list.
     */
    public static void loadExitPageGameAds() {
        if (getGameProviders() != null && getGameProviders().size() > 0) {
            for (int i = 0; i < getGameProviders().size(); i++) {

                // Each element must be a GameProvidersResponce, or this cast throws
                // ClassCastException and the loop stops partway with only some fields copied.
                if (((GameProvidersResponce) getGameProviders().get(i)).position_name.equalsIgnoreCase("exitpage")) {
                    DebugLog.log("0555 checking Type Top Bannergameservices 0012" + " game provider ff");
                    Slave.game_ads_responce_show_status = ((GameProvidersResponce) getGameProviders().get(i)).show_status;
                    Slave.game_ads_responce_provider = ((GameProvidersResponce) getGameProviders().get(i)).provider;
                    Slave.getGame_ads_responce_position_name = ((GameProvidersResponce) getGameProviders().get(i)).position_name;
                    Slave.game_ads_responce_title = ((GameProvidersResponce) getGameProviders().get(i)).title;
                    Slave.game_ads_responce_sub_title = ((GameProvidersResponce) getGameProviders().get(i)).sub_title;
                    Slave.game_ads_responce_icon = ((GameProvidersResponce) getGameProviders().get(i)).icon;
                    Slave.game_ads_responce_Link = ((GameProvidersResponce) getGameProviders().get(i)).link;
                    Slave.game_ads_responce_button_text = ((GameProvidersResponce) getGameProviders().get(i)).button_text;
                    Slave.game_ads_responce_button_bg_color = ((GameProvidersResponce) getGameProviders().get(i)).button_bg_color;
                    Slave.game_ads_responce_button_text_color = ((GameProvidersResponce) getGameProviders().get(i)).button_text_color;
                    Slave.getGame_ads_responce_view_type_game = ((GameProvidersResponce) getGameProviders().get(i)).view_type_game;
                    Slave.getGame_ads_responce_page_id = ((GameProvidersResponce) getGameProviders().get(i)).pageid;
                }

            }

        }
    }

    /**
     * Delivers a full-ad close to closeListener. With an EngineAppApplication, the listener is
     * wrapped in a ListenerHolder and registered as a foreground-state listener, so nothing is
     * called from here. With any other Application class, onFullAdClosed runs at once.
     * closeListener must not be null on the second path.
     */
    public static void notifyFullAdClosed(AdsHelper adsHelper, AppCompatActivity activity, AdClosedListener closeListener) {
        Log.d("Listener Error", "Error in onCloseFullAd 0000000000000000    ");
        Log.d("Listener Error", "Error in onCloseFullAd activity = " + activity + ", appFullAdsCloseListner = " + closeListener);
        if (activity.getApplication() instanceof EngineAppApplication) {
            // Report the close once the app is back in the foreground
            EngineAppApplication app = (EngineAppApplication) activity.getApplication();
            app.addAppForegroundStateListener(new ListenerHolder(closeListener));
        } else {
            closeListener.onFullAdClosed();
        }
    }

    /**
     * Swaps the loading view in a native ad frame for the ad. Both lookups search inside mainView
     * by id and are null-checked, so a frame lacking either id just skips that step. Each found
     * view is cast to LinearLayout, so a view with that id of another type throws. removeAllViews
     * runs first, so the container holds a single ad even when this runs again for a refreshed ad.
     */
    public static void attachNativeView(AdsHelper adsHelper, FrameLayout mainView, View adView) {
        View loadingView = (LinearLayout) mainView.findViewById(R.id.ad_loading_layout);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ViewGroup adContainer = (LinearLayout) mainView.findViewById(R.id.ad_container);
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Lazily creates the singleton with double-checked locking. The unlocked check avoids taking
     * the class lock once the instance exists, and the second check inside the lock stops two
     * threads that both saw null from each creating an instance. The AdCache is attached before
     * the object is stored in instance, so a caller never gets a helper without a cache from here.
     */
    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    AdsHelper adsHelper = new AdsHelper();
                    adsHelper.cache = new AdCache();
                    instance = adsHelper;
                }
            }
        }
        return instance;
    }

    /**
     * Startup sequence. It records the calling activity's class name as the splash name and stores
     * the app label, loads the ads data twice and starts billing. It resets the daily tutorial
     * counter, then starts caching app-open ads, a large banner, a rectangle banner and rewarded
     * ads, each from provider position 0.
     */
    public final void initAds(final Activity activity, final ReadyCallback callback) {

        new GCMPreferences(activity).setSplashName(activity.getClass().getName());

        DataHubPreference preference = new DataHubPreference(activity);

        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        // Falls back to the label "Dear" when the package's own ApplicationInfo can't be read; the
        // NameNotFoundException is ignored so startup goes on.
        final String applicationName = (String) ((applicationInfo != null) ? pm.getApplicationLabel(applicationInfo) : "Dear");
        preference.setAppName(applicationName);
        // Integer.parseInt throws NumberFormatException when the stored launch count is not a
        // plain integer, which would end initAds here before any ad loading; the parsed value is
        // what showFullAdsOnLaunch later compares with LAUNCH_FULL_ADS_show_after.
        DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(preference.getAppLaunchCount());
        Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
        AdEngine adEngine = new AdEngine(activity);
        // AdEngine exposes savedPreference and context as fields that are cast back to
        // DataHubPreference and Activity here, so they must hold those types or the casts throw.
        DataHubPreference savedPreference = (DataHubPreference) adEngine.savedPreference;
        // The version check runs only when a version was saved and it is not
        // DataHubConstant.KEY_NA; otherwise the stored ads response is left untouched. On a
        // version change, setCdoCount(0) is applied along with the replaced response.
        if (savedPreference != null && !savedPreference.getAppVersion().equalsIgnoreCase(DataHubConstant.KEY_NA)) {
            String appVersion = savedPreference.getAppVersion();
            Activity context = (Activity) adEngine.context;
            // A new app version starts again from the bundled ads data
            if (!appVersion.equalsIgnoreCase(RestUtils.getVersion(context))) {
                savedPreference.setAdsResponse(new DataHubConstant(context).parseAssetData());
                savedPreference.setCdoCount(0);
            }
        }
        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
        // Two loads start on the same AdEngine: the one flagged false reports to an AdDispatcher
        // built from this helper, the activity, the ReadyCallback and 22, and the one flagged true
        // reports to a new AdCache. What the flag selects is decided inside AdEngine.
        adEngine.loadAdsData(false, new AdDispatcher(this, activity, callback, 22));
        adEngine.loadAdsData(true, new AdCache());

        // Billing starts on every initAds call, independent of the ad data loads above and of the
        // purchase state.
        new InAppBillingHandler(activity).initializeBilling();

        Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh333" + (int) PrefsHelper.getDayDifference(activity)
                + "   " + PrefsHelper.parseSetting(Slave.LARGE_BANNER_RESET_OCCURANCE_DAYS));

        // Once per calendar day, the remaining tutorial page is reset to 0 and the current time is
        // stored as the last run. Both Calendars use the default time zone. The year check is
        // needed because the day of the year repeats each year: a last run on day 45 of one year
        // and a launch on day 45 of the next have equal DAY_OF_YEAR but different YEAR, so the
        // reset still happens.
        long lastExecutionTime = new GCMPreferences(activity).getLastExecutionTime();
        long currentTime = System.currentTimeMillis();
        Calendar lastExecutionCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        lastExecutionCalendar.setTimeInMillis(lastExecutionTime);
        currentCalendar.setTimeInMillis(currentTime);

        if (lastExecutionCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)
                || lastExecutionCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR)) {

            new GCMPreferences(activity).setRemainingTutorialPage(0);
            new GCMPreferences(activity).setLastExecutionTime(System.currentTimeMillis());
        }

        // App-open caching is skipped for purchasers. Each cache call below gets its own
        // ProviderIndex object with a set to 0, so the different ad types never share a provider
        // position.
        if (!Slave.hasPurchased(activity)) {

            ProviderIndex providerIndex = new ProviderIndex();
            providerIndex.value = 0;
            cacheAppOpenAds(activity, providerIndex);
        }

        // Large-banner container: the inner view found by id is centred and given a minimum height
        // from getBannerHeight before cacheLargeBanner receives the frame, so space is held while
        // the ad loads.
        bannerLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);

        LinearLayout viewById = bannerLayout.findViewById(R.id.ad_loading_layout);
        viewById.setGravity(Gravity.CENTER);
        viewById.setMinimumHeight(getBannerHeight(activity, R.dimen.rectangle_banner_height));
        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        cacheLargeBanner(activity, providerIndex, bannerLayout);

        // A second, separate inflation of the same layout for the rectangle banner; it is stored
        // in rectangleBanner, which getRectangleBanner checks before reusing a pending banner.
        rectangleBanner = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);

        LinearLayout viewById2 = rectangleBanner.findViewById(R.id.ad_loading_layout);
        viewById2.setGravity(Gravity.CENTER);
        viewById2.setMinimumHeight(getBannerHeight(activity, R.dimen.rectangle_banner_height));
        ProviderIndex providerIndex2 = new ProviderIndex();
        providerIndex2.value = 0;
        cacheBannerAds(activity, providerIndex2, rectangleBanner);
        // Rewarded caching needs both no purchase and REWARDED_VIDEO_status exactly "true"; this
        // comparison is case-sensitive, unlike the call_native checks, which ignore case.
        if (!Slave.hasPurchased(activity)) {
            if (Slave.REWARDED_VIDEO_status.equals("true")) {
                ProviderIndex providerIndex3 = new ProviderIndex();
                providerIndex3.value = 0;
                cacheRewardedAds(activity, providerIndex3);
            }
        }
    }

    /**
     * Inflates a fresh rectangle container into rectangleBanner, replacing the previous reference,
     * and asks EngineAdsHelper for a rectangle banner from provider position 0. isCached and
     * placement go to the BannerRectangleCallback; getRectangleBanner passes true when it is about
     * to add a pending banner itself and false for a plain load.
     */
    public final void showRectangleBanner(final AppCompatActivity activity, String placement, boolean isCached) {
        rectangleBanner = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);

        LinearLayout viewById2 = rectangleBanner.findViewById(R.id.ad_loading_layout);
        viewById2.setGravity(Gravity.CENTER);
        viewById2.setMinimumHeight(getBannerHeight(activity, R.dimen.rectangle_banner_height));
        ProviderIndex providerIndex2 = new ProviderIndex();
        providerIndex2.value = 0;

        BannerRectangleCallback bannerRectangleCallback = new BannerRectangleCallback(this, providerIndex2, rectangleBanner, activity, isCached, placement);
        EngineAdsHelper.getInstance().loadBannerRectangle(activity, placement, providerIndex2.value, bannerRectangleCallback);
    }

    /**
     * Starts caching a rectangle banner through EngineAdsHelper with placement "bannerCaching_"
     * and the current position in providerIndex; the BannerHandler is built in mode 0 over the
     * given layout.
     */
    public final void cacheBannerAds(Activity activity, ProviderIndex providerIndex, ViewGroup bannerAdsLayout) {

        EngineAdsHelper.getInstance().loadBannerRectangle(activity,
                "bannerCaching_", providerIndex.value,
                new BannerHandler(this, providerIndex, activity, bannerAdsLayout, 0));
    }

    /**
     * Caches a large banner from Slave.LARGE_BANNER_providers at position a, reporting through a
     * BannerHandler in mode 1. A position at or past the list end makes no call, so the handler
     * gets no callback. Unknown provider ids fall to the default case and load the static AdMob
     * rectangle id.
     */
    public final void cacheLargeBanner(Activity activity, ProviderIndex providerIndex, ViewGroup bannerAdsLayout) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        BannerHandler bannerHandler = new BannerHandler(this, providerIndex, activity, bannerAdsLayout, 1);
        if (index < Slave.LARGE_BANNER_providers.size()) {
            AdsProviders providers = Slave.LARGE_BANNER_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewBannerRectangle ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Large":
                case "Inhouse_Banner_Large_Deeplink":
                    new InHouseAdRenderer().renderBannerRectangle(activity, bannerHandler);
                    break;
                case "AppNext_Banner_Large":
                    AppNextAdManager.getInstance(activity).loadBannerRectangle(activity, providers.ad_id, bannerHandler);
                    break;
                case "Admob_Banner_Large":
                    // AdMob large banners are cached through the interstitial manager's rectangle
                    // loader with the "bannerCachingOnBoarding_" placement, the same path as the
                    // default case but using the provider's own id.
                    InterstitialAdManager.getInstance(activity).loadBannerRectangle(activity, "bannerCachingOnBoarding_", providers.ad_id, bannerHandler);
                    break;
                case "Applovin_Banner_Large":
                    AdDispatcher.loadMrec(activity, bannerHandler);
                    break;
                case "ApplovinMax_Mediation_Banner_Rect":
                    MaxAdManager.getInstance().loadBannerRectangle(activity, providers.ad_id, bannerHandler);
                    break;
                case "Facebook_Banner_Large":
                    FullAdLauncher.getInstance().loadBannerRectangle(activity, providers.ad_id, bannerHandler);
                    break;
                case "Admob_Mediation_Banner_Rect":
                    MediationLoader.getInstance(activity).loadBannerRectangle(activity, providers.ad_id, bannerHandler);
                    break;
                default:
                    InterstitialAdManager.getInstance(activity).loadBannerRectangle(activity, "bannerCachingOnBoarding_", Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, bannerHandler);
                    break;
            }
        }
    }

    /**
     * Launch full ad entry: offline or purchased users get onNotReady at once and no provider is
     * contacted. Otherwise caching starts at provider position 0, and setDataCallback hears the
     * outcome through the ForceFullAdHandler built in cacheLaunchFullAds.
     */
    public final void showLaunchFullAds(Activity activity, String placement,
                                        ReadyCallback setDataCallback) {

        if (!PrefsHelper.isInternetAvailable(activity) || Slave.hasPurchased(activity)) {
            setDataCallback.onNotReady();
            return;
        }
        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        cacheLaunchFullAds(activity, placement, providerIndex, setDataCallback);
    }

    /**
     * Returns a footer view at once and fills it later. Purchased or offline users, and those
     * before BOTTOM_BANNER_start_date, get onBannerFailToLoad plus an empty LinearLayout. A
     * call_native of "banner_large" goes to getLargeBanner without calling bannerCallback, and any
     * other value returns an empty layout, also without a callback.
     */
    public final View getBannerFooter(Activity activity, String placement, BannerCallback bannerCallback) {

        Log.d("TAG", "getBannerFooter: >>> 00" + Slave.hasPurchased(activity) + " " + PrefsHelper.isInternetAvailable(activity));
        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            Log.d("TAG", "getBannerFooter: >>> 11" + PrefsHelper.getDayDifference(activity) + " " + PrefsHelper.parseSetting(Slave.BOTTOM_BANNER_start_date));
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.BOTTOM_BANNER_start_date)) {
                Log.d("TAG", "getBannerFooter: >>> 22bottom_banner");
                if (("bottom_banner").equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {

                    // The footer is centred, given 10 px top padding and a minimum height, so
                    // layout space is held before the ad arrives; loadBottomBanner then starts at
                    // provider position 0 with this footer as its target.
                    LinearLayout bannerFooter = new LinearLayout(activity);
                    bannerFooter.setGravity(Gravity.CENTER);
                    bannerFooter.setPadding(0, 10, 0, 0);
                    if (bannerHeight == -1) {
                        bannerHeight = (int) activity.getResources().getDimensionPixelOffset(R.dimen.banner_footer_height);
                    }
                    bannerFooter.setMinimumHeight(bannerHeight);
                    ProviderIndex providerIndex = new ProviderIndex();
                    providerIndex.value = 0;
                    loadBottomBanner(activity, placement, providerIndex, bannerFooter, bannerCallback);
                    return bannerFooter;
                } else if (("banner_large").equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                    Log.d("TAG", "getBannerFooter: >>> 33banner_large");
                    return getLargeBanner(activity, placement);
                }
            } else {
                Log.d("TAG", "getBannerFooter: >>> 44");
                bannerCallback.onBannerFailToLoad();
            }
        } else {
            bannerCallback.onBannerFailToLoad();
        }
        LinearLayout bannerFooter = new LinearLayout(activity);
        return bannerFooter;
    }

    /**
     * Same gates as getBannerFooter, read from the TOP_BANNER settings, but with no callback: any
     * failed gate or unknown call_native returns an empty LinearLayout. "banner_large" goes to
     * getLargeBanner, whose own LARGE_BANNER gates then apply.
     */
    public final View getTopBanner(Activity activity, String placement) {

        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.TOP_BANNER_start_date)) {
                if (("top_banner").equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                    // No minimum height is set on the header, unlike the footer, so no height is
                    // held for it until a banner is added.
                    LinearLayout bannerHeader = new LinearLayout(activity);
                    bannerHeader.setGravity(Gravity.CENTER);
                    ProviderIndex providerIndex = new ProviderIndex();
                    providerIndex.value = 0;
                    loadTopBanner(activity, placement, providerIndex, bannerHeader);
                    return bannerHeader;
                } else if (("banner_large").equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                    return getLargeBanner(activity, placement);
                }
            }
        } else {
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Large banner with its own gates on the LARGE_BANNER settings. "top_banner" goes to
     * getTopBanner, and getTopBanner sends "banner_large" back here, so TOP_BANNER_call_native and
     * LARGE_BANNER_call_native must not point at each other, or the two methods call each other
     * until the stack overflows.
     */
    public final View getLargeBanner(Activity activity, String placement) {
        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.LARGE_BANNER_start_date)) {

                if (("banner_large").equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                    LinearLayout bannerFooter = new LinearLayout(activity);
                    bannerFooter.setGravity(Gravity.CENTER);
                    bannerFooter.setMinimumHeight(getBannerHeight(activity, R.dimen.large_banner_height));
                    ProviderIndex providerIndex = new ProviderIndex();
                    providerIndex.value = 0;
                    // loadLargeBanner gets the placement and this footer, starting at provider
                    // position 0; the footer is returned before any provider answers.
                    loadLargeBanner(activity, placement, providerIndex, bannerFooter);
                    return bannerFooter;
                } else if (("top_banner").equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                    return getTopBanner(activity, placement);
                }
            }
        } else {
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Native large view: the inflated frame's inner view gets a centred layout and a minimum
     * height from getBannerHeight, and loadNativeLarge fills the frame. "native_medium" and
     * "top_banner" go to those getters, each applying its own gates; NATIVE_LARGE and
     * NATIVE_MEDIUM modes set to each other's value would call back and forth without end.
     */
    public final View getNativeLarge(final AppCompatActivity activity, String placement) {

        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.NATIVE_LARGE_start_date)) {
                if (("native_large").equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                    FrameLayout nativeLargeEndScreenView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);
                    LinearLayout nativeView = nativeLargeEndScreenView.findViewById(R.id.ad_loading_layout);

                    nativeView.setGravity(Gravity.CENTER);
                    nativeView.setMinimumHeight(getBannerHeight(activity, R.dimen.native_large_height));
                    ProviderIndex providerIndex2 = new ProviderIndex();
                    providerIndex2.value = 0;
                    loadNativeLarge(activity, providerIndex2, nativeLargeEndScreenView);
                    return nativeLargeEndScreenView;
                } else if (("native_medium").equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                    return getNativeMedium(activity, placement);
                } else if (("top_banner").equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                    return getTopBanner(activity, placement);
                }
            }
        } else {
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Counterpart of getNativeLarge for the NATIVE_MEDIUM settings; the whole inflated frame is
     * returned and loadNativeMedium fills it, while "native_large" and "top_banner" go to those
     * getters.
     */
    public final View getNativeMedium(AppCompatActivity activity, String placement) {

        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.NATIVE_MEDIUM_start_date)) {
                if (("native_medium").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                    FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);
                    LinearLayout nativeLargeEndScreenView = frameLayout.findViewById(R.id.ad_loading_layout);
                    nativeLargeEndScreenView.setGravity(Gravity.CENTER);
                    nativeLargeEndScreenView.setMinimumHeight(getBannerHeight(activity, R.dimen.native_medium_height));
                    ProviderIndex providerIndex = new ProviderIndex();
                    providerIndex.value = 0;
                    loadNativeMedium(activity, providerIndex, frameLayout);
                    return frameLayout;
                } else if (("native_large").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                    return getNativeLarge(activity, placement);
                } else if (("top_banner").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                    return getTopBanner(activity, placement);
                }
            }
        } else {
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Rectangle slot. In "banner_rectangle" mode a pending banner is reused when there is one;
     * otherwise showRectangleBanner starts a new load into a fresh container. In "native_medium"
     * mode the NATIVE_MEDIUM settings choose between a native rectangle, getNativeLarge and
     * getTopBanner. Every other path returns an empty LinearLayout.
     */
    public final View getRectangleBanner(AppCompatActivity activity, String placement) {

        if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.RECTANGLE_BANNER_start_date)) {
                if (("banner_rectangle").equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {

                    // Reuse needs both a rectangle container and a pending banner; with either
                    // missing, the normal load further down runs instead.
                    if (rectangleBanner != null) {
                        View cachedBanner = pendingBanner;
                        if (cachedBanner != null) {
                            // Reuse the banner that was loaded before it was asked for
                            try {
                                // A view may have only one parent, and addView throws
                                // IllegalStateException otherwise, so the pending banner is
                                // detached first. showRectangleBanner must run before addView
                                // because it replaces rectangleBanner with a new frame; adding
                                // first would put the banner into the frame about to be dropped.
                                // Any exception here returns an empty layout and leaves
                                // pendingBanner set.
                                if (cachedBanner.getParent() != null) {
                                    ((ViewGroup) pendingBanner.getParent()).removeView(pendingBanner);
                                }
                                showRectangleBanner(activity, placement, true);
                                rectangleBanner.addView(pendingBanner);
                                pendingBanner = null;
                                return rectangleBanner;
                            } catch (Exception ex) {
                                return new LinearLayout(activity);
                            }
                        }
                    }
                    // No pending banner: showRectangleBanner inflates a new container and starts a
                    // fresh load with isCached false, and that new container is returned.
                    showRectangleBanner(activity, placement, false);
                    return rectangleBanner;
                } else if (("native_medium").equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                    Log.d("AHandler", "Test getBannerRectangle2222...");
                    // From here on the day gate and the mode come from the NATIVE_MEDIUM settings,
                    // not the RECTANGLE_BANNER ones.
                    if (!Slave.hasPurchased(activity) && PrefsHelper.isInternetAvailable(activity)) {
                        if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.NATIVE_MEDIUM_start_date)) {
                            if (("native_medium").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.ad_frame, null, false);
                                LinearLayout nativeView = frameLayout.findViewById(R.id.ad_loading_layout);
                                nativeView.setGravity(Gravity.CENTER);
                                // Unlike getNativeMedium, this frame uses the same dimension id as
                                // the rectangle banner containers and is filled by
                                // loadNativeRectangle rather than loadNativeMedium.
                                nativeView.setMinimumHeight(getBannerHeight(activity, R.dimen.rectangle_banner_height));
                                ProviderIndex providerIndex = new ProviderIndex();
                                providerIndex.value = 0;
                                loadNativeRectangle(activity, providerIndex, frameLayout);
                                return frameLayout;
                            } else if (("native_large").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                                return getNativeLarge(activity, placement);
                            } else if (("top_banner").equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                                return getTopBanner(activity, placement);
                            }
                        }
                        return new LinearLayout(activity);
                    }
                    return new LinearLayout(activity);
                }

            }
        } else {
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Returns the minimum height in pixels of the given dimension, read again only when another
     * id than the cached one is asked for.
     */
    public final int getBannerHeight(Activity activity, int dimen_banner_res) {
        if (cachedHeight == -1 || cachedHeightRes != dimen_banner_res) {
            cachedHeight = (int) activity.getResources().getDimensionPixelOffset(dimen_banner_res);
            cachedHeightRes = dimen_banner_res;
        }
        return cachedHeight;
    }

    /**
     * Interstitial entry for screen changes. Purchasers and users before FULL_ADS_start_date get
     * no ad, and the listener hears the close at once. With shouldClose false, the navigation
     * path applies time and count limits; with true, showForcedFullAds runs with no limits
     * checked here.
     */
    public final void showFullAds(Activity activity, String placement, boolean shouldClose, AdClosedListener fullAdsNavigationCallback) {
        if (Slave.hasPurchased(activity)) {
            fullAdsNavigationCallback.onFullAdClosed();
            return;
        }
        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        Log.d("AHandler", " NewEngine showFullAds getFullAdsCount " + PrefsHelper.getAdsCount(activity) + " FULL_ADS_nevigation " + PrefsHelper.parseSetting(Slave.FULL_ADS_nevigation) + activity.getLocalClassName());
        if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.FULL_ADS_start_date)) {
            // setAdsCount is called with -1 before the count is compared below; what that value
            // does to the stored count is decided inside PrefsHelper.
            PrefsHelper.setAdsCount(activity, -1);
            System.out.println("Full Nav Adder setter >>> " + PrefsHelper.getAdsCount(activity));
            if (!shouldClose) {//navigation on
                GCMPreferences gcmPreferences = new GCMPreferences(activity);
                long lastFullAdsShownTime = gcmPreferences.getFullAdsTimingExits();
                long currentTime = System.currentTimeMillis();
                long diff = currentTime - lastFullAdsShownTime;
                Log.d("TAG", "fullAdsNavigationTime: >>>00>>" + diff + " " + Slave.fullAdsNavigationTime());
                // Time gate in milliseconds, since the difference comes from currentTimeMillis.
                // With fullAdsNavigationTime 30000 and the last ad 45000 ms ago, the ad shows
                // whatever the count. With the last ad 10000 ms ago, it shows only once the count
                // reaches FULL_ADS_nevigation; otherwise the callback runs at once. Both branches
                // store the current time, so a skipped attempt also restarts the interval.
                if (diff >= Slave.fullAdsNavigationTime()) {
                    Log.d("TAG", "fullAdsNavigationTime: >>>22>>");
                    gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
                } else {

                    Log.d("TAG", "fullAdsNavigationTime: >>>22>>");
                    gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
                    if (PrefsHelper.getAdsCount(activity) < PrefsHelper.parseSetting(Slave.FULL_ADS_nevigation)) {
                        fullAdsNavigationCallback.onFullAdClosed();
                        return;
                    }
                }

                // The count is reset to 0 before showing, so counting toward the next ad starts
                // over; showFullAdsNavigation then starts at provider position 0.
                PrefsHelper.setAdsCount(activity, 0);
                System.out.println("Full Nav Adder setter >>> 1 " + PrefsHelper.getAdsCount(activity));
                showFullAdsNavigation(activity, placement, providerIndex, fullAdsNavigationCallback);
            } else {//closed
                showForcedFullAds(activity, placement, providerIndex, fullAdsNavigationCallback);
            }
        } else {
            fullAdsNavigationCallback.onFullAdClosed();
        }
    }

    /**
     * Caches an onboarding full ad from SUGGESTED_ADS_providers at position a, reporting through a
     * FullAdHandler in mode 0. In-house ads need no download here: being online counts as loaded,
     * and being offline reports failure code 17. A position past the list end makes no call.
     */
    public final void cacheOnboardingFullAds(Activity activity, ProviderIndex providerIndex) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FullAdHandler fullAdHandler = new FullAdHandler(this, providerIndex, activity, 0);
        if (index < Slave.SUGGESTED_ADS_providers.size()) {
            AdsProviders providers = Slave.SUGGESTED_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    LogUtils.prefix("NewEngine getNewNavCacheFullPageAd OnBoarding ", index, " ").append(providers.provider_id)
                            .append(" ").append(providers.ad_id).append(" ").toString());
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FullAdLauncher.getInstance().cacheFullPage(fullAdHandler, activity, providers.ad_id, true);
                    break;
                case "Admob_Full_Ads_onboard":
                    InterstitialAdManager.getInstance(activity).cacheOnboardingFullPage(activity, "handleOnBoardingCache", providers.ad_id, fullAdHandler, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).loadFullPage(activity, providers.ad_id, fullAdHandler, false, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (PrefsHelper.isInternetAvailable(activity)) {
                        fullAdHandler.onFullAdLoaded();
                        break;
                    }
                    fullAdHandler.onFullAdFailed(17, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    AdDispatcher.getInstance(activity).loadInterstitial(activity, fullAdHandler, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    MediationLoader.getInstance(activity).cacheFullPage(activity, providers.ad_id, fullAdHandler, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    MaxAdManager.getInstance().loadFullPage(fullAdHandler, activity, providers.ad_id, true);
                    break;
                default:
                    // Unknown ids cache the static AdMob full id through cacheFullPage, not the
                    // onboarding cache method that Admob_Full_Ads_onboard uses.
                    InterstitialAdManager.getInstance(activity).cacheFullPage(activity, "handleOnBoardingCache", Slave.ADMOB_FULL_ID_STATIC, fullAdHandler, true);
                    break;
            }
        }
    }

    /**
     * Rewarded entry. The fallback passes shouldClose true, so it goes through the purchase and
     * start-date checks in showFullAds and then showForcedFullAds; this method has no purchase
     * check of its own. When the count is below REWARDED_VIDEO_nevigation, nothing is shown and
     * neither requestCallback nor the close listener is called.
     */
    public final void showRewardedVideo(Activity activity, String placement, RequestCallback requestCallback, AdClosedListener fullAdsNavigationCallback) {

        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        Log.d("AHandler", " NewEngine showRewardedVideo getAdsCount " + PrefsHelper.getAdsCount(activity) + " REWARDED_VIDEO_nevigation " + PrefsHelper.parseSetting(Slave.REWARDED_VIDEO_nevigation));
        Log.d("AHandler", " NewEngine showRewardedVideo day difference " + PrefsHelper.getDayDifference(activity) + " REWARDED_VIDEO_Start_Date " + PrefsHelper.parseSetting(Slave.REWARDED_VIDEO_start_date));
        if (!Slave.REWARDED_VIDEO_status.equals("true") || (PrefsHelper.getDayDifference(activity) < PrefsHelper.parseSetting(Slave.REWARDED_VIDEO_start_date))) {
            // Rewarded video is off or not started yet, show full ads instead
            showFullAds(activity, placement, true, fullAdsNavigationCallback);
            return;
        }
        PrefsHelper.setAdsCount(activity, -1);
        if (PrefsHelper.getAdsCount(activity) >= PrefsHelper.parseSetting(Slave.REWARDED_VIDEO_nevigation)) {
            PrefsHelper.setAdsCount(activity, 0);
            showRewardedAds(activity, providerIndex, requestCallback);
        }
    }

    /**
     * Shows an onboarding full ad from SUGGESTED_ADS_providers at position a, with a
     * LaunchFullAdHandler in mode 0 over multiCallbackHandler. A position past the list end, or a
     * day difference before SUGGESTED_ADS_start_date, calls onFullAdClosed on the handler instead
     * of showing anything.
     */
    public final void showOnboardingFullAds(TransAdsLoading activity, ProviderIndex providerIndex, MultiCallbackHandler multiCallbackHandler) {
        System.out.println("NewEngine loadFullAdsOnLaunch " + activity.getLocalClassName());
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        LaunchFullAdHandler launchFullAdHandler = new LaunchFullAdHandler(this, providerIndex, activity, multiCallbackHandler, 0);
        if (index >= Slave.SUGGESTED_ADS_providers.size()) {
            launchFullAdHandler.onFullAdClosed();
        } else {
            AdsProviders providers = Slave.SUGGESTED_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    LogUtils.prefix("NewEngine showFullAdsOnLaunch  onBoarding", index, " ").append(providers.provider_id)
                            .append(" ").append(providers.ad_id).toString());
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.SUGGESTED_ADS_start_date)) {
                switch (providers.provider_id) {
                    case "Facebook_Full_Page_Ads":
                        FullAdLauncher.getInstance().showFullPage(launchFullAdHandler, activity, providers.ad_id, false);
                        break;
                    case "Admob_Full_Ads_onboard": {
                        // AdMob onboarding: a cached transInterstitialAd is shown with a
                        // ModalFullScreenCallback in mode 0 that reports to the handler. Without one,
                        // a cache request starts under "TRANS_ACTI_" and failure code 13 is
                        // reported at once, so this call shows nothing and the new ad can only
                        // serve a later call. A null or empty id fails with the same code, and the
                        // id is trimmed before use.
                        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(activity);
                        String adId = providers.ad_id;
                        if (adId != null && !adId.equals("")) {
                            String trimmedId = adId.trim();
                            if (interstitialAdManager.transInterstitialAd != null) {
                                Log.d("AdMobAds", "admob_showFullAds: " + interstitialAdManager.transInterstitialAd + " " + trimmedId);
                                interstitialAdManager.transInterstitialAd.setFullScreenContentCallback(new ModalFullScreenCallback(0, trimmedId, interstitialAdManager, activity, launchFullAdHandler));
                                interstitialAdManager.transInterstitialAd.show(activity);
                                break;
                            }
                            interstitialAdManager.cacheOnboardingFullPage(activity, "TRANS_ACTI_", trimmedId, launchFullAdHandler, false);
                            launchFullAdHandler.onFullAdFailed(13, "Admob Interstitial null");
                            break;
                        }
                        launchFullAdHandler.onFullAdFailed(13, "FullAds Id null");
                        break;
                    }
                    case "AppNext_Full_Ads":
                        AppNextAdManager.getInstance(activity).showFullPage(launchFullAdHandler, activity, providers.ad_id, false);
                        break;
                    case "Inhouse_FullAds":
                    case "Inhouse_FullAds_Deeplink":
                        if (PrefsHelper.isInternetAvailable(activity)) {
                            // The provider's src and clicklink are written into Slave's static
                            // LAUNCH_FULL_ADS fields before InHouseAdRenderer.showFullAd reads
                            // them, replacing any values a previous launch ad left there.
                            Slave.LAUNCH_FULL_ADS_src = providers.src;
                            Slave.LAUNCH_FULL_ADS_clicklink = providers.clicklink;
                            InHouseAdRenderer.showFullAd(activity, "launch_full_ads", Slave.LAUNCH_FULL_ADS_src,
                                    Slave.LAUNCH_FULL_ADS_clicklink, launchFullAdHandler);
                        } else {
                            launchFullAdHandler.onFullAdFailed(17, "Internet issue");
                        }
                        break;
                    case "Applovin_Full_Ads":
                        AdDispatcher.getInstance(activity).showInterstitial(activity, launchFullAdHandler, false);
                        break;
                    case "ApplovinMax_Mediation_Full_Ads_Onboarding":
                        MaxAdManager.getInstance().showFullPage(launchFullAdHandler, activity, providers.ad_id, false);
                        break;
                    case "Admob_Mediation_Full_Ads":
                        MediationLoader.getInstance(activity).showFullPage(launchFullAdHandler, activity, providers.ad_id, false);
                        break;
                    default:
                        InterstitialAdManager.getInstance(activity).showFullPage(activity, "TRANS_ACTI_", Slave.ADMOB_FULL_ID_STATIC, launchFullAdHandler, false);
                        break;
                }
            } else {
                launchFullAdHandler.onFullAdClosed();
            }
        }
    }

    /**
     * Shows the launch full ad from LAUNCH_FULL_ADS_providers at position a, through a
     * LaunchFullAdHandler in mode 1 over transLaunchResultListener. Both gates must pass: the day
     * difference reaches LAUNCH_FULL_ADS_start_date, and APP_LAUNCH_COUNT, as parsed in initAds,
     * is strictly greater than LAUNCH_FULL_ADS_show_after. With show_after 2, launches 1 and 2 get
     * onFullAdClosed and launch 3 shows. A position past the list end makes no call.
     */
    public final void showFullAdsOnLaunch(TransLaunchFullAdsActivity activity, ProviderIndex providerIndex, TransLaunchResultListener transLaunchResultListener) {

        System.out.println("NewEngine loadFullAdsOnLaunch " + activity.getLocalClassName());
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        LaunchFullAdHandler launchFullAdHandler = new LaunchFullAdHandler(this, providerIndex, activity, transLaunchResultListener, 1);
        if (index < Slave.LAUNCH_FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    LogUtils.prefix("NewEngine showFullAdsOnLaunch ", index, " ").append(providers.provider_id).append(" ")
                            .append(providers.ad_id).toString());
            Log.d("AdsHelper ",
                    "showFullAdsOnLaunch: >>>>" + PrefsHelper.getDayDifference(activity) + " " + PrefsHelper.parseSetting(Slave.LAUNCH_FULL_ADS_start_date)
                            + " " + DataHubConstant.APP_LAUNCH_COUNT + " " + PrefsHelper.parseSetting(Slave.LAUNCH_FULL_ADS_show_after));
            if (PrefsHelper.getDayDifference(activity) >= PrefsHelper.parseSetting(Slave.LAUNCH_FULL_ADS_start_date)
                    && DataHubConstant.APP_LAUNCH_COUNT > PrefsHelper.parseSetting(Slave.LAUNCH_FULL_ADS_show_after)) {
                // Show calls here pass true as their last argument where showOnboardingFullAds
                // passes false; what the flag changes is decided inside each manager.
                switch (providers.provider_id) {
                    case "Facebook_Full_Page_Ads":
                        FullAdLauncher.getInstance().showFullPage(launchFullAdHandler, activity, providers.ad_id, true);
                        break;
                    case "AppNext_Full_Ads":
                        AppNextAdManager.getInstance(activity).showFullPage(launchFullAdHandler, activity, providers.ad_id, true);
                        break;
                    case "Inhouse_FullAds":
                    case "Inhouse_FullAds_Deeplink":
                        if (PrefsHelper.isInternetAvailable(activity)) {
                            Slave.LAUNCH_FULL_ADS_src = providers.src;
                            Slave.LAUNCH_FULL_ADS_clicklink = providers.clicklink;
                            InHouseAdRenderer.showFullAd(activity, "launch_full_ads", Slave.LAUNCH_FULL_ADS_src,
                                    Slave.LAUNCH_FULL_ADS_clicklink, launchFullAdHandler);
                        } else {
                            launchFullAdHandler.onFullAdFailed(17, "Internet issue");
                        }
                        break;
                    case "Applovin_Full_Ads":
                        AdDispatcher.getInstance(activity).showInterstitial(activity, launchFullAdHandler, true);
                        break;
                    case "Admob_Mediation_Full_Ads":
                        MediationLoader.getInstance(activity).showFullPage(launchFullAdHandler, activity, providers.ad_id, true);
                        break;
                    case "Admob_FullAds":
                        Log.d("AdsHelper ", "showFullAdsOnLaunch: >>>> init");
                        InterstitialAdManager.getInstance(activity).showFullPage(activity, "TRANSLAUNCH_PAGE", providers.ad_id, launchFullAdHandler, true);
                        break;
                    case "ApplovinMax_Mediation_Full_Ads":
                        MaxAdManager.getInstance().showFullPage(launchFullAdHandler, activity, providers.ad_id, true);
                        break;
                    default:
                        InterstitialAdManager.getInstance(activity).showFullPage(activity, "TRANSLAUNCH_PAGE", Slave.ADMOB_FULL_ID_STATIC, launchFullAdHandler, true);
                        break;
                }
            } else {
                launchFullAdHandler.onFullAdClosed();
            }
        }
    }

    /**
     * Caches an app-open ad from APP_OPEN_ADS_providers at position a with a FullAdHandler in mode
     * 2. Only Admob_OpenFullAds and Applovin_Max_App_Open_Ads are handled; any other id, or a
     * position past the list end, makes no call.
     */
    public final void cacheAppOpenAds(Activity activity, ProviderIndex providerIndex) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FullAdHandler fullAdHandler = new FullAdHandler(this, providerIndex, activity, 2);
        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getAppOpenAdsCache ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            String providerId = providers.provider_id;
            if (!providerId.equals("Admob_OpenFullAds")) {
                if (providerId.equals("Applovin_Max_App_Open_Ads")) {
                    AdController.getInstance().loadAppOpenAd(activity, providers.ad_id, fullAdHandler, true);
                }
            } else {
                AppOpenAdManager.getInstance(activity).loadAppOpenAd(fullAdHandler, activity, providers.ad_id, true);
            }
        }
    }

    /**
     * Shows an app-open ad through a FullAdHandler in mode 3, for the same two provider ids as
     * cacheAppOpenAds; any other id, or a position past the end, makes no call.
     */
    public final void showAppOpenAds(Activity activity, ProviderIndex providerIndex) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FullAdHandler fullAdHandler = new FullAdHandler(this, providerIndex, activity, 3);
        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            Log.v("AdsHelper ",
                    LogUtils.prefix("NewEngine showAppOpenAds navigation ", index, " ").append(providers.provider_id).append(" ")
                            .append(providers.ad_id).toString());
            String providerId = providers.provider_id;
            if (!providerId.equals("Admob_OpenFullAds")) {
                if (providerId.equals("Applovin_Max_App_Open_Ads")) {
                    AdController adEventHandler = AdController.getInstance();
                    String adId = providers.ad_id;
                    if (adId != null && !adId.equals("")) {
                        // The Max ad shows only when an ad object exists and the AppLovin SDK is
                        // initialized; otherwise failure code 27 is reported. If the ad exists but
                        // isn't ready, loadAd starts a new load and this call makes no callback to
                        // the handler.
                        if ((MaxAppOpenAd) adEventHandler.target != null && AppLovinSdk.getInstance(activity).isInitialized()) {
                            if (((MaxAppOpenAd) adEventHandler.target).isReady()) {
                                MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) adEventHandler.target;
                                // An AppOpenAdListener holding the AdController, the handler,
                                // the activity and the id is set as the ad's listener before
                                // showAd is called.
                                AppOpenAdListener appOpenListener = new AppOpenAdListener(adEventHandler, false, fullAdHandler, activity, adId);
                                maxAppOpenAd.setListener(appOpenListener);
                                ((MaxAppOpenAd) adEventHandler.target).showAd();
                            } else {
                                ((MaxAppOpenAd) adEventHandler.target).loadAd();
                            }
                        } else {
                            fullAdHandler.onFullAdFailed(27, "Not Initialized ");
                        }
                    } else {
                        fullAdHandler.onFullAdFailed(27, "Id null");
                    }
                }
            } else {
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance(activity);
                String adId = providers.ad_id;
                if (adId != null && !adId.equals("")) {
                    String trimmedId = adId.trim();
                    // AdMob app-open: with a cached ad, a ModalFullScreenCallback in mode 1 is
                    // attached before show, and onFullAdLoaded is reported right after show is
                    // called. Without one, failure code 26 is reported with the message "false",
                    // since the ad is null on this branch, and a load starts with false as its
                    // last flag.
                    if (appOpenAdManager.appOpenAd != null) {
                        ModalFullScreenCallback fullScreenAdCallback = new ModalFullScreenCallback(1, trimmedId, appOpenAdManager, fullAdHandler, activity);
                        appOpenAdManager.appOpenAd.setFullScreenContentCallback(fullScreenAdCallback);
                        appOpenAdManager.appOpenAd.show(activity);
                        fullAdHandler.onFullAdLoaded();
                    } else {
                        Log.d("AppOpenManager", "Can not show ad.");
                        fullAdHandler.onFullAdFailed(26, String.valueOf(appOpenAdManager.appOpenAd != null));
                        appOpenAdManager.loadAppOpenAd(fullAdHandler, activity, trimmedId, false);
                    }
                } else {
                    fullAdHandler.onFullAdFailed(26, "Id null");
                }
            }
        }
    }

    /**
     * Caches a navigation full ad from FULL_ADS_providers at position a with a FullAdHandler in
     * mode 4; AdMob caching uses the "DASH_PAGE" placement. In-house ads count as loaded when
     * online and fail with code 17 when offline, and a position past the list end makes no call.
     */
    public final void cacheNavCacheFullPage(MainActivity activity, ProviderIndex providerIndex) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FullAdHandler fullAdHandler = new FullAdHandler(this, providerIndex, activity, 4);
        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    LogUtils.prefix("NewEngine getNewNavCacheFullPageAd ", index, " ").append(providers.provider_id).append(" ")
                            .append(providers.ad_id).append(" ").toString());
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FullAdLauncher.getInstance().cacheFullPage(fullAdHandler, activity, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).loadFullPage(activity, providers.ad_id, fullAdHandler, false, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (PrefsHelper.isInternetAvailable(activity)) {
                        fullAdHandler.onFullAdLoaded();
                        break;
                    }
                    fullAdHandler.onFullAdFailed(17, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    AdDispatcher.getInstance(activity).loadInterstitial(activity, fullAdHandler, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    MediationLoader.getInstance(activity).cacheFullPage(activity, providers.ad_id, fullAdHandler, true);
                    break;
                case "Admob_FullAds":
                    InterstitialAdManager.getInstance(activity).cacheFullPage(activity, "DASH_PAGE", providers.ad_id, fullAdHandler, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    MaxAdManager.getInstance().loadFullPage(fullAdHandler, activity, providers.ad_id, true);
                    break;
                default:
                    InterstitialAdManager.getInstance(activity).cacheFullPage(activity, "DASH_PAGE", Slave.ADMOB_FULL_ID_STATIC, fullAdHandler, true);
                    break;
            }
        }
    }

    /**
     * Caches the launch full ad for showLaunchFullAds. A position past the end of
     * LAUNCH_FULL_ADS_providers calls onNotReady, so the caller hears back on that path too. The
     * ForceFullAdHandler built with setDataCallback and placement reports the outcome; AdMob here
     * uses the caller's placement rather than a fixed one, and AppNext gets true for both of its
     * flags.
     */
    public final void cacheLaunchFullAds(Activity activity, String placement, ProviderIndex providerIndex, ReadyCallback setDataCallback) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        ForceFullAdHandler forceFullAdHandler = new ForceFullAdHandler(this,
                setDataCallback,
                providerIndex,
                activity,
                placement);
        if (index >= Slave.LAUNCH_FULL_ADS_providers.size()) {
            setDataCallback.onNotReady();
        } else {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewLaunchCacheFullPageAd ", index, " ").append(providers.provider_id)
                    .append(" "), providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FullAdLauncher.getInstance().cacheFullPage(forceFullAdHandler, activity, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).loadFullPage(activity, providers.ad_id, forceFullAdHandler, true, true);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (PrefsHelper.isInternetAvailable(activity)) {
                        forceFullAdHandler.onFullAdLoaded();
                        break;
                    }
                    forceFullAdHandler.onFullAdFailed(17, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    AdDispatcher.getInstance(activity).loadInterstitial(activity, forceFullAdHandler, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    MediationLoader.getInstance(activity).cacheFullPage(activity, providers.ad_id, forceFullAdHandler, true);
                    break;
                case "Admob_FullAds":
                    InterstitialAdManager.getInstance(activity).cacheFullPage(activity, placement, providers.ad_id, forceFullAdHandler, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    MaxAdManager.getInstance().loadFullPage(forceFullAdHandler, activity, providers.ad_id, true);
                    break;
                default:
                    InterstitialAdManager.getInstance(activity).cacheFullPage(activity, placement, Slave.ADMOB_FULL_ID_STATIC, forceFullAdHandler, true);
                    break;
            }
        }
    }

    /**
     * Shows a full ad from FULL_ADS_providers at position a with no time limit checked, through a
     * ForceFullAdHandler in mode 0 over the close listener. A position past the list end makes no
     * call.
     */
    public final void showForcedFullAds(Activity activity, String placement, ProviderIndex providerIndex, AdClosedListener fullAdsNavigationCallback) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        ForceFullAdHandler forceFullAdHandler = new ForceFullAdHandler(this,
                providerIndex, activity, placement, fullAdsNavigationCallback, 0);
        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine showForcedFullAds ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FullAdLauncher.getInstance().showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (PrefsHelper.isInternetAvailable(activity)) {
                        Slave.FULL_ADS_src = providers.src;
                        Slave.FULL_ADS_clicklink = providers.clicklink;
                        InHouseAdRenderer.showFullAd(activity, "full_ads", Slave.FULL_ADS_src, Slave.FULL_ADS_clicklink, forceFullAdHandler);
                    } else {
                        forceFullAdHandler.onFullAdFailed(17, "Internet issue");
                    }
                    break;
                case "Applovin_Full_Ads":
                    AdDispatcher.getInstance(activity).showInterstitial(activity, forceFullAdHandler, false);
                    break;
                case "Admob_Mediation_Full_Ads":
                    MediationLoader.getInstance(activity).showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "Admob_FullAds":
                    InterstitialAdManager.getInstance(activity).showFullPage(activity, placement, providers.ad_id, forceFullAdHandler, false);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    MaxAdManager.getInstance().showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                default:
                    // Only the default case checks the count here: once the count reaches
                    // FULL_ADS_nevigation, it is reset to 0 and the static AdMob ad is shown;
                    // below that, nothing is shown and the handler gets no call.
                    if (PrefsHelper.getAdsCount(activity) >= PrefsHelper.parseSetting(Slave.FULL_ADS_nevigation)) {
                        PrefsHelper.setAdsCount(activity, 0);
                        InterstitialAdManager.getInstance(activity).showFullPage(activity, placement, Slave.ADMOB_FULL_ID_STATIC, forceFullAdHandler, false);
                    }
                    break;
            }
        }
    }

    /**
     * Navigation full ad from FULL_ADS_providers, through a ForceFullAdHandler in mode 1. A
     * position past the list end calls onFullAdClosed on that handler, so running out of providers
     * is reported as a close rather than left silent.
     */
    public final void showFullAdsNavigation(Activity activity, String placement, ProviderIndex providerIndex, AdClosedListener fullAdsNavigationCallback) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        ForceFullAdHandler forceFullAdHandler = new ForceFullAdHandler(
                this, providerIndex, activity, placement, fullAdsNavigationCallback, 1);
        if (index >= Slave.FULL_ADS_providers.size()) {
            forceFullAdHandler.onFullAdClosed();
        } else {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine showFullAds  navigation ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Full_Page_Ads":
                    FullAdLauncher.getInstance().showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    if (PrefsHelper.isInternetAvailable(activity)) {
                        // Slave.FULL_ADS_src and FULL_ADS_clicklink are also written by
                        // showForcedFullAds, so each in-house show replaces what the other set.
                        Slave.FULL_ADS_src = providers.src;
                        Slave.FULL_ADS_clicklink = providers.clicklink;
                        InHouseAdRenderer.showFullAd(activity, "full_ads", Slave.FULL_ADS_src, Slave.FULL_ADS_clicklink, forceFullAdHandler);
                    } else {
                        forceFullAdHandler.onFullAdFailed(17, "Internet issue");
                    }
                    break;
                case "Applovin_Full_Ads":
                    AdDispatcher.getInstance(activity).showInterstitial(activity, forceFullAdHandler, false);
                    break;
                case "Admob_Mediation_Full_Ads":
                    MediationLoader.getInstance(activity).showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                case "Admob_FullAds":
                    InterstitialAdManager.getInstance(activity).showFullPage(activity, placement, providers.ad_id, forceFullAdHandler, false);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    MaxAdManager.getInstance().showFullPage(forceFullAdHandler, activity, providers.ad_id, false);
                    break;
                default:
                    InterstitialAdManager.getInstance(activity).showFullPage(activity, placement, Slave.ADMOB_FULL_ID_STATIC, forceFullAdHandler, false);
                    break;
            }
        }
    }

    /**
     * Caches a rewarded ad from REWARDED_VIDEO_providers at position a with a FullAdHandler in
     * mode 1. Only Admob_Rewarded_Video is handled, and the RequestCallback slot is passed as
     * null.
     */
    public final void cacheRewardedAds(Activity activity, ProviderIndex providerIndex) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FullAdHandler fullAdHandler = new FullAdHandler(this, providerIndex, activity, 1);
        if (index < Slave.REWARDED_VIDEO_providers.size()) {
            AdsProviders providers = Slave.REWARDED_VIDEO_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewNavCacheRewardedAds ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            if (providers.provider_id.equals("Admob_Rewarded_Video")) {
                RewardedAdManager.getInstance(activity).loadRewardedAd(activity, providers.ad_id, fullAdHandler, null);
            }
        }
    }

    /**
     * Shows the rewarded ad at position a with a LaunchFullAdHandler in mode 2. A cached
     * RewardedAd gets a RewardedAdCallback for its full-screen events and is shown with an
     * AdController in mode 2 as the reward listener. Without one, a load starts with both
     * callbacks and failure code 25 is reported at once; a null or empty id also fails with 25.
     * Other provider ids and positions past the end make no call.
     */
    public final void showRewardedAds(Activity activity, ProviderIndex providerIndex, RequestCallback requestCallback) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        LaunchFullAdHandler launchFullAdHandler = new LaunchFullAdHandler(this, providerIndex, activity, requestCallback, 2);
        if (index < Slave.REWARDED_VIDEO_providers.size()) {
            AdsProviders providers = Slave.REWARDED_VIDEO_providers.get(index);
            Log.v("AdsHelper ",
                    LogUtils.prefix("NewEngine showRewardedAds  navigation ", index, " ").append(providers.provider_id).append(" ")
                            .append(providers.ad_id).toString());
            if (providers.provider_id.equals("Admob_Rewarded_Video")) {
                RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance(activity);
                String adId = providers.ad_id;
                if (adId != null && !adId.equals("")) {
                    String trimmedId = adId.trim();
                    RewardedAd rewardedAd = rewardedAdManager.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(rewardedAdManager, launchFullAdHandler, requestCallback, activity, trimmedId));
                        rewardedAdManager.rewardedAd.show(activity, new AdController(requestCallback, 2));
                    } else {
                        rewardedAdManager.loadRewardedAd(activity, trimmedId, launchFullAdHandler, requestCallback);
                        launchFullAdHandler.onFullAdFailed(25, "Rewarded Video object null");
                    }
                } else {
                    launchFullAdHandler.onFullAdFailed(25, "Rewarded Video Id null");
                }
            }
        }
    }

    /**
     * Loads a large native ad from NATIVE_LARGE_providers at position a into mainView, through a
     * NativeAdHandler in mode 1. The Facebook, AdMob and AdMob mediation managers get true as
     * their last flag, where loadNativeMedium passes false.
     */
    public final void loadNativeLarge(AppCompatActivity activity, ProviderIndex providerIndex, FrameLayout mainView) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this, mainView, providerIndex, activity, 1);
        if (index < Slave.NATIVE_LARGE_providers.size()) {
            AdsProviders providers = Slave.NATIVE_LARGE_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewNativeLarge ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Facebook_Native_Large":
                    FullAdLauncher.getInstance().loadNativeAd(nativeAdHandler, activity, providers.ad_id, true);
                    break;
                case "Admob_Mediation_Native_Large":
                    MediationNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, providers.ad_id, true);
                    break;
                case "Inhouse_Large":
                case "Inhouse_Large_Deeplink": {
                    // In-house large native: the display is set on the renderer, and a full-width
                    // LinearLayout sized by a dimension resource is filled by
                    // InHouseLoadCallback when the ServiceRequest of type "native_large"
                    // answers. Its click goes to an ActionClickListener in mode 1.
                    InHouseAdRenderer inHouseAdRenderer = new InHouseAdRenderer();
                    inHouseAdRenderer.display = activity.getWindowManager().getDefaultDisplay();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) activity.getResources().getDimension(R.dimen.native_large_height));
                    LinearLayout adLayout = new LinearLayout(activity);
                    adLayout.setLayoutParams(params);
                    DataRequest request = new DataRequest();
                    ServiceRequest serviceRequest = new ServiceRequest(activity, new InHouseLoadCallback(inHouseAdRenderer, activity, adLayout, params, nativeAdHandler), 6);
                    serviceRequest.setRequestType("native_large");
                    serviceRequest.execute(request);
                    adLayout.setOnClickListener(new ActionClickListener(inHouseAdRenderer, activity, 1));
                    break;
                }
                case "AppNext_Native_Large": {
                    // AppNext keeps one native ad in its manager. With none, a load starts with
                    // the handler so the handler hears when it is ready. With one, it is bound
                    // into a new container and reported, or failure code 10 is reported when its
                    // title is null, and either way another load then starts with a null handler.
                    AppNextAdManager appNextAdManager = AppNextAdManager.getInstance(activity);
                    String adId = providers.ad_id;
                    NativeAd nativeAd = appNextAdManager.nativeAd;
                    if (nativeAd == null) {
                        appNextAdManager.loadNativeLarge(activity, adId, nativeAdHandler);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        ViewGroup adContainer = new LinearLayout(activity);
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.appnext_native_1, adContainer, false);
                        AppNextAdManager.bindNativeLarge(activity, appNextAdManager.nativeAd, nativeAdView);
                        adContainer.addView(nativeAdView);
                        nativeAdHandler.onAdLoaded(adContainer);
                    } else {
                        nativeAdHandler.onAdFailed(10, "Tittle null");
                    }
                    // Load the next ad for the following request
                    appNextAdManager.loadNativeLarge(activity, adId, null);
                    break;
                }
                case "ApplovinMax_Mediation_Native_Large": {
                    // AppLovin Max: the binder maps layout view ids, a new MaxNativeAdLoader
                    // replaces the manager's previous one, and a MaxNativeListener in mode 1
                    // reports to the handler. A null or empty id fails with code 9 before any
                    // loader is created.
                    MaxAdManager maxAdManager = MaxAdManager.getInstance();
                    String adId = providers.ad_id;
                    if (adId != null && !adId.equals("")) {
                        String trimmedId = adId.trim();
                        Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation applovinMax id:-  " + trimmedId);
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_large)
                                .setTitleTextViewId(R.id.max_native_title).setBodyTextViewId(R.id.max_native_body)
                                .setAdvertiserTextViewId(R.id.max_native_advertiser).setIconImageViewId(R.id.max_native_icon)
                                .setMediaContentViewGroupId(R.id.max_native_media).setCallToActionButtonId(R.id.max_native_cta).build();
                        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
                        maxAdManager.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxAdManager.nativeAdLoader.loadAd(maxNativeAdView);
                        maxAdManager.nativeAdLoader.setNativeAdListener(new MaxNativeListener(maxAdManager, nativeAdHandler, 1));
                        break;
                    }
                    nativeAdHandler.onAdFailed(9, "Ads Id Null");
                    break;
                }
                case "Admob_Native_Large":
                    AdmobNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, providers.ad_id, true);
                    break;
                // Applovin native large always fails with code 8; the AdDispatcher instance is
                // only obtained, not used.
                case "Applovin_Native_Large":
                    AdDispatcher.getInstance(activity);
                    nativeAdHandler.onAdFailed(8, "Native ads Not supported");
                    break;
                default:
                    // Unknown ids load the static AdMob large banner id through AdmobNativeManager
                    // with true as the last flag.
                    AdmobNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, Slave.ADMOB_BANNER_ID_LARGE_STATIC, true);
                    break;
            }
        }
    }

    /**
     * Medium native from NATIVE_MEDIUM_providers into mainView, with a NativeAdHandler in mode 2.
     * Provider handling matches loadNativeLarge, but with other layout ids, false flags, a
     * MaxNativeListener in mode 0 and renderNativeMedium for in-house ads.
     */
    public final void loadNativeMedium(AppCompatActivity activity, ProviderIndex providerIndex, FrameLayout mainView) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this, mainView, providerIndex, activity, 2);
        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewNativeMedium ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Applovin_Native_Medium":
                    AdDispatcher.getInstance(activity);
                    nativeAdHandler.onAdFailed(8, "Native ads Not supported");
                    break;
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    new InHouseAdRenderer().renderNativeMedium(activity, nativeAdHandler);
                    break;
                case "Admob_Native_Medium":
                    AdmobNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, providers.ad_id, false);
                    break;
                case "ApplovinMax_Mediation_Native_Mid": {
                    MaxAdManager maxAdManager = MaxAdManager.getInstance();
                    String adId = providers.ad_id;
                    if (adId != null && !adId.equals("")) {
                        String trimmedId = adId.trim();
                        Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation applovinMax id:-  " + trimmedId);
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_medium)
                                .setTitleTextViewId(R.id.max_native_title).setBodyTextViewId(R.id.max_native_body)
                                .setAdvertiserTextViewId(R.id.max_native_advertiser).setIconImageViewId(R.id.max_native_icon)
                                .setMediaContentViewGroupId(R.id.max_native_media).setCallToActionButtonId(R.id.max_native_cta).build();
                        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
                        maxAdManager.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxAdManager.nativeAdLoader.loadAd(maxNativeAdView);
                        maxAdManager.nativeAdLoader.setNativeAdListener(new MaxNativeListener(maxAdManager, nativeAdHandler, 0));
                        break;
                    }
                    nativeAdHandler.onAdFailed(9, "Ads Id Null");
                    break;
                }
                case "AppNext_Native_Medium": {
                    AppNextAdManager appNextAdManager = AppNextAdManager.getInstance(activity);
                    String adId = providers.ad_id;
                    NativeAd nativeAd = appNextAdManager.nativeAd;
                    if (nativeAd == null) {
                        appNextAdManager.loadNativeMedium(activity, adId, nativeAdHandler);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        ViewGroup adContainer = new LinearLayout(activity);
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.appnext_native_2, adContainer, false);
                        AppNextAdManager.bindNativeMedium(activity, appNextAdManager.nativeAd, nativeAdView);
                        adContainer.addView(nativeAdView);
                        nativeAdHandler.onAdLoaded(adContainer);
                    } else {
                        nativeAdHandler.onAdFailed(10, "Tittle null");
                    }
                    appNextAdManager.loadNativeMedium(activity, adId, null);
                    break;
                }
                case "Admob_Mediation_Native_Mid":
                    MediationNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, providers.ad_id, false);
                    break;
                case "Facebook_Native_Medium":
                    FullAdLauncher.getInstance().loadNativeAd(nativeAdHandler, activity, providers.ad_id, false);
                    break;
                default:
                    AdmobNativeManager.getInstance(activity).loadNativeAd(nativeAdHandler, activity, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, false);
                    break;
            }
        }
    }

    /**
     * Native rectangle. It reads the same NATIVE_MEDIUM_providers list as loadNativeMedium but
     * uses a NativeAdHandler in mode 0, a MaxNativeListener in mode 2 and the managers' rectangle
     * loaders.
     */
    public final void loadNativeRectangle(AppCompatActivity activity, ProviderIndex providerIndex, FrameLayout mainView) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this, mainView, providerIndex, activity, 0);
        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewNativeRectangle ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Applovin_Native_Medium":
                    AdDispatcher.getInstance(activity);
                    nativeAdHandler.onAdFailed(8, "Native ads Not supported");
                    break;
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    new InHouseAdRenderer().renderNativeMedium(activity, nativeAdHandler);
                    break;
                case "Admob_Native_Medium":
                    AdmobNativeManager.getInstance(activity).loadNativeRectangle(activity, providers.ad_id, nativeAdHandler);
                    break;
                case "ApplovinMax_Mediation_Native_Mid": {
                    MaxAdManager maxAdManager = MaxAdManager.getInstance();
                    String adId = providers.ad_id;
                    if (adId != null && !adId.equals("")) {
                        String trimmedId = adId.trim();
                        Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation applovinMax id:-  " + trimmedId);
                        // This binder also sets an options view group, which the medium and large
                        // binders don't.
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_rectangle)
                                .setTitleTextViewId(R.id.max_native_title).setBodyTextViewId(R.id.max_native_body)
                                .setAdvertiserTextViewId(R.id.max_native_advertiser).setIconImageViewId(R.id.max_native_icon)
                                .setMediaContentViewGroupId(R.id.max_native_media).setOptionsContentViewGroupId(R.id.max_native_options)
                                .setCallToActionButtonId(R.id.max_native_cta).build();
                        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
                        maxAdManager.nativeAdLoader = new MaxNativeAdLoader(trimmedId, activity);
                        maxAdManager.nativeAdLoader.loadAd(maxNativeAdView);
                        maxAdManager.nativeAdLoader.setNativeAdListener(new MaxNativeListener(maxAdManager, nativeAdHandler, 2));
                        break;
                    }
                    nativeAdHandler.onAdFailed(9, "Ads Id Null");
                    break;
                }
                case "AppNext_Native_Medium": {
                    AppNextAdManager appNextAdManager = AppNextAdManager.getInstance(activity);
                    String adId = providers.ad_id;
                    NativeAd nativeAd = appNextAdManager.nativeAd;
                    if (nativeAd == null) {
                        appNextAdManager.loadNativeRectangle(activity, adId, nativeAdHandler);
                        break;
                    }
                    if (nativeAd.getAdTitle() != null) {
                        ViewGroup adContainer = new LinearLayout(activity);
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.appnext_native_3, adContainer, false);
                        AppNextAdManager.bindNativeRectangle(activity, appNextAdManager.nativeAd, nativeAdView);
                        adContainer.addView(nativeAdView);
                        nativeAdHandler.onAdLoaded(adContainer);
                    } else {
                        nativeAdHandler.onAdFailed(10, "Tittle null");
                    }
                    appNextAdManager.loadNativeRectangle(activity, adId, null);
                    break;
                }
                case "Admob_Mediation_Native_Mid": {
                    // AdMob mediation keeps one cached native ad in MediationNativeManager. With
                    // none, a load reports to the handler; with one, it is bound into a new
                    // container and reported, and a new load starts with a null handler. No title
                    // check is made on this path.
                    MediationNativeManager mediationNativeManager = MediationNativeManager.getInstance(activity);
                    String adId = providers.ad_id;
                    if (mediationNativeManager.nativeAd == null) {
                        mediationNativeManager.loadNativeRectangle(activity, adId, nativeAdHandler);
                        break;
                    }
                    ViewGroup adContainer = new LinearLayout(activity);
                    com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.admob_native, adContainer, false);
                    MediationNativeManager.bindNativeRectangle(mediationNativeManager.nativeAd, nativeAdView);
                    adContainer.addView(nativeAdView);
                    nativeAdHandler.onAdLoaded(adContainer);
                    mediationNativeManager.loadNativeRectangle(activity, adId, null);
                    break;
                }
                case "Facebook_Native_Medium":
                    FullAdLauncher.getInstance().loadNativeAd(nativeAdHandler, activity, providers.ad_id, false);
                    break;
                default:
                    AdmobNativeManager.getInstance(activity).loadNativeRectangle(activity, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, nativeAdHandler);
                    break;
            }
        }
    }

    /**
     * Bottom banner from BOTTOM_BANNER_providers at position a into bannerFooter. Every provider
     * reports to the FooterBannerHandler object built from this helper, the footer, the position,
     * bannerCallback, the activity and the placement. A position past the list end makes no call.
     */
    public final void loadBottomBanner(Activity activity, String placement, ProviderIndex providerIndex, LinearLayout bannerFooter, BannerCallback bannerCallback) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        FooterBannerHandler bannerFooterCallback = new FooterBannerHandler(this, bannerFooter, providerIndex, bannerCallback, activity, placement);
        if (index < Slave.BOTTOM_BANNER_providers.size()) {
            AdsProviders providers = Slave.BOTTOM_BANNER_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewBannerFooter ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner": {
                    // In-house bottom banner: a full-width LinearLayout, with its height from the
                    // same dimension resource that getBannerFooter uses for the minimum height, is
                    // filled by InHouseCompatLoadCallback when the ServiceRequest of type
                    // "bottom_banner" answers. Its click goes to an ActionClickListener in mode 2.
                    InHouseAdRenderer inHouseAdRenderer = new InHouseAdRenderer();
                    inHouseAdRenderer.display = activity.getWindowManager().getDefaultDisplay();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) activity.getResources().getDimension(R.dimen.banner_footer_height));
                    LinearLayout adLayout = new LinearLayout(activity);
                    adLayout.setLayoutParams(params);
                    DataRequest request = new DataRequest();
                    ServiceRequest serviceRequest = new ServiceRequest(activity, new InHouseCompatLoadCallback(inHouseAdRenderer, activity, adLayout, params, bannerFooterCallback), 6);
                    serviceRequest.setRequestType("bottom_banner");
                    serviceRequest.execute(request);
                    adLayout.setOnClickListener(new ActionClickListener(inHouseAdRenderer, activity, 2));
                    break;
                }
                case "Applovin_Banner":
                    AdDispatcher.getInstance(activity).loadBanner(activity, bannerFooterCallback);
                    break;
                case "Admob_Mediation_Banner":
                    MediationLoader.getInstance(activity).loadBannerInline(activity, providers.ad_id, bannerFooterCallback);
                    break;
                case "Facebook_Banner":
                    FullAdLauncher.getInstance().loadBanner(activity, providers.ad_id, bannerFooterCallback);
                    break;
                case "Admob_Banner":
                    // The adaptive loader is used only when BOTTOM_BANNER_SHOW_COLLAPSIBLE equals
                    // "true" in any case; empty or any other value takes the standard loadBanner.
                    // The setting must not be null, since length() is called on it first.
                    if (Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        BannerAdLoader.getInstance(activity).loadAdaptiveBanner(activity, placement, providers.ad_id, bannerFooterCallback);
                        break;
                    }
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, providers.ad_id, bannerFooterCallback);
                    break;
                case "AppNext_Banner":
                    AppNextAdManager.getInstance(activity).loadBanner(activity, providers.ad_id, bannerFooterCallback);
                    break;
                case "ApplovinMax_Mediation_Banner":
                    MaxAdManager.getInstance().loadBanner(activity, providers.ad_id, bannerFooterCallback);
                    break;
                default:
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, Slave.ADMOB_BANNER_ID_STATIC, bannerFooterCallback);
                    break;
            }
        }
    }

    /**
     * Top banner from TOP_BANNER_providers into bannerHeader, through a HeaderBannerHandler in
     * mode 0; in-house banners render through InHouseAdRenderer.renderBanner instead of a
     * ServiceRequest. A position past the list end makes no call.
     */
    public final void loadTopBanner(Activity activity, String placement, ProviderIndex providerIndex, LinearLayout bannerHeader) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        HeaderBannerHandler headerBannerHandler = new HeaderBannerHandler(this, bannerHeader, providerIndex, activity, placement, 0);
        if (index < Slave.TOP_BANNER_providers.size()) {
            AdsProviders providers = Slave.TOP_BANNER_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewBannerHeader ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner":
                    new InHouseAdRenderer().renderBanner(activity, headerBannerHandler);
                    break;
                case "Applovin_Banner":
                    AdDispatcher.getInstance(activity).loadBanner(activity, headerBannerHandler);
                    break;
                case "Admob_Mediation_Banner":
                    MediationLoader.getInstance(activity).loadBannerInline(activity, providers.ad_id, headerBannerHandler);
                    break;
                case "Facebook_Banner":
                    FullAdLauncher.getInstance().loadBanner(activity, providers.ad_id, headerBannerHandler);
                    break;
                case "Admob_Banner":
                    // Same collapsible rule as the bottom banner, read from
                    // TOP_BANNER_SHOW_COLLAPSIBLE.
                    if (Slave.TOP_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.TOP_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        BannerAdLoader.getInstance(activity).loadAdaptiveBanner(activity, placement, providers.ad_id, headerBannerHandler);
                        break;
                    }
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, providers.ad_id, headerBannerHandler);
                    break;
                case "AppNext_Banner":
                    AppNextAdManager.getInstance(activity).loadBanner(activity, providers.ad_id, headerBannerHandler);
                    break;
                case "ApplovinMax_Mediation_Banner":
                    MaxAdManager.getInstance().loadBanner(activity, providers.ad_id, headerBannerHandler);
                    break;
                default:
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, Slave.ADMOB_BANNER_ID_STATIC, headerBannerHandler);
                    break;
            }
        }
    }

    /**
     * Large banner for getLargeBanner, using LARGE_BANNER_providers and a HeaderBannerHandler in
     * mode 1. There are no mediation or Max cases here, so those ids fall to the default and load
     * the static AdMob banner id through BannerAdLoader, while cacheLargeBanner sends them to
     * their own managers.
     */
    public final void loadLargeBanner(Activity activity, String placement, ProviderIndex providerIndex, LinearLayout bannerFooter) {
        EngineAdsHelper.getInstance();
        int index = providerIndex.value;
        HeaderBannerHandler headerBannerHandler = new HeaderBannerHandler(this, bannerFooter, providerIndex, activity, placement, 1);
        if (index < Slave.LARGE_BANNER_providers.size()) {
            AdsProviders providers = Slave.LARGE_BANNER_providers.get(index);
            LogUtils.debug(LogUtils.prefix("NewEngine getNewBannerLarge ", index, " ").append(providers.provider_id).append(" "),
                    providers.ad_id, "AdsHelper ");
            switch (providers.provider_id) {
                case "Inhouse_Banner_Large":
                case "Inhouse_Banner_Large_Deeplink":
                    new InHouseAdRenderer().renderBanner(activity, headerBannerHandler);
                    break;
                case "AppNext_Banner_Large":
                    AppNextAdManager.getInstance(activity).loadBanner(activity, providers.ad_id, headerBannerHandler);
                    break;
                case "Admob_Banner_Large":
                    // Collapsible rule read from LARGE_BANNER_SHOW_COLLAPSIBLE; any value but
                    // "true" in any case uses the standard loader.
                    if (Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.length() > 0
                            && Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                        BannerAdLoader.getInstance(activity).loadAdaptiveBanner(activity, placement, providers.ad_id, headerBannerHandler);
                        break;
                    }
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, providers.ad_id, headerBannerHandler);
                    break;
                case "Applovin_Banner_Large":
                    AdDispatcher.getInstance(activity).loadBanner(activity, headerBannerHandler);
                    break;
                case "Facebook_Banner_Large":
                    FullAdLauncher.getInstance().loadBanner(activity, providers.ad_id, headerBannerHandler);
                    break;
                default:
                    BannerAdLoader.getInstance(activity).loadBanner(activity, placement, Slave.ADMOB_BANNER_ID_STATIC, headerBannerHandler);
                    break;
            }
        }
    }
}

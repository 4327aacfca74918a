/*
 * Gathers many unrelated callbacks and factories into one class. The providerType given at
 * construction decides which branch runs where one method serves several uses: it selects the view
 * model built by create(Class) and the object made by create. getInstance lazily builds a shared
 * instance with providerType 0. The static loadBannerRectangle reads the provider entry at a given
 * index of Slave.RECTANGLE_BANNER_providers and hands the banner request to the loader that matches
 * its provider ID. Most listener methods are empty, so those events are accepted and then dropped.
 */
package app.ads2;

import listeners.BannerCallback;
import listeners.AdLoadCallback;

import ads.AdDispatcher;
import ads.AppNextAdManager;
import ads.MaxAdManager;
import ads.MediationLoader;
import ads.FullAdLauncher;
import ads.InHouseAdRenderer;
import ads.InterstitialAdManager;

import billing.BillingResult;
import logging.DebugLog;

import logging.LogHelper;

import app.core.ViewModelFactoryProvider;
import app.notification.NotificationRenderer;
import app.loader.LoaderViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.SizeChangeListener;
import androidx.customview.widget.BoundsAndSummaryListener;
import androidx.fragment.app.RetainedStateViewModel;
import androidx.lifecycle.BaseViewModel;
import androidx.lifecycle.ViewModelFactory;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.galrifen.game.R;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

import poolutil.InstanceFactory;

import profile.DiagnosticsListener;

import result.ResultCallback;

import engine.app.fcm.NotificationTypeFour;
import engine.app.fcm.NotificationUIResponse;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import cache.DigestContainer;

import model.Loader;
import model.LoaderFactory;
import model.ModelUrl;
import model.MultiLoaderFactory;
import model.WrappedLoader;

import decoder.RetrieverInitializer;

import pool.PooledObject;

import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Shared implementation of many callbacks; {@link #providerType} selects the
 * behaviour where one method serves several uses.
 */
public class EngineAdsHelper implements ViewModelFactoryProvider, NotificationRenderer, BannerCallback, AppLovinAdClickListener, MediaViewListener, Transformer, ViewModelFactory, MenuPresenter.Callback, SizeChangeListener, BoundsAndSummaryListener, InstanceFactory, DiagnosticsListener, ResultCallback, LoaderFactory, RetrieverInitializer {
    /**
     * Shared instance that getInstance creates on its first call, with providerType 0.
     */
    public static EngineAdsHelper instance;
    /**
     * Fixed for the life of the object; it is read on every call to either create to choose what
     * they return.
     */
    public final int providerType;
    public static EngineAdsHelper secondInstance;
    public static EngineAdsHelper thirdInstance;

    public EngineAdsHelper(int providerType) {
        this.providerType = providerType;
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test, under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static EngineAdsHelper getInstance() {
        if (instance == null) {
            synchronized (EngineAdsHelper.class) {
                if (instance == null) {
                    instance = new EngineAdsHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Requests one rectangle banner from the provider configured at providersIndex. An index at or
     * past the list size returns at once without calling adLoadCallback, so the callback hears
     * nothing in that case.
     */
    public static void loadBannerRectangle(Activity mContext, String screenName, int providersIndex, AdLoadCallback adLoadCallback) {

        if (providersIndex >= Slave.RECTANGLE_BANNER_providers.size()) {
            return;
        }

        AdsProviders eachProvider = Slave.RECTANGLE_BANNER_providers.get(providersIndex);
        // Logs the index, provider ID and ad ID under the AdsHelper tag before dispatching.
        LogHelper.appendAndLog(LogHelper.newBuilder("NewEngine getNewBannerRectangle ", providersIndex, " ").append(eachProvider.provider_id).append(" "), eachProvider.ad_id, "AdsHelper ");

        // Provider IDs must match exactly. Both in-house IDs share one renderer and do not pass on
        // the entry's ad_id.
        switch (eachProvider.provider_id) {
            case "Inhouse_Banner_Rectangle":
            case "Inhouse_Banner_Rectangle_Deeplink":
                new InHouseAdRenderer().loadRectangleBanner(mContext, adLoadCallback);
                break;
            case "Admob_Banner_Rectangle":
                {
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(mContext);
                    String adId = eachProvider.ad_id;
                    // getClass() throws NullPointerException if getInstance returned null, before
                    // the loader runs.
                    interstitialAdManager.getClass();
                    interstitialAdManager.loadBannerRectangle(mContext, screenName, adId, adLoadCallback);
                }
                break;
            case "Facebook_Banner_Rectangle":
                FullAdLauncher.getInstance().loadBannerRectangle(mContext, eachProvider.ad_id, adLoadCallback);
                break;

            case "Applovin_Banner_Rectangle":
                // This provider gets only the context and callback, with no ad ID or screen name.
                AdDispatcher applovinAdsProviderInstance = AdDispatcher.getInstance(mContext);
                AdDispatcher.loadMrec(mContext, adLoadCallback);
                break;
            case "Admob_Mediation_Banner_Rect":
                MediationLoader admobMediationBannerRectListener = MediationLoader.getInstance(mContext);
                admobMediationBannerRectListener.loadBannerRectangle(mContext, eachProvider.ad_id, adLoadCallback);
                break;
            case "ApplovinMax_Mediation_Banner_Rect":
                MaxAdManager applovinBannerRectWithAdmob = MaxAdManager.getInstance();
                applovinBannerRectWithAdmob.loadBannerRectangle(mContext, eachProvider.ad_id, adLoadCallback);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAdManager admobNativeBannerAds = AppNextAdManager.getInstance(mContext);
                admobNativeBannerAds.loadBannerRectangle(mContext, eachProvider.ad_id, adLoadCallback);
                break;
            // Any unrecognised provider ID takes the same loader as Admob_Banner_Rectangle. It
            // passes the static rectangle ID from Slave instead of the entry's ad_id.
            default:
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(mContext);
                interstitialAdManager.getClass();
                interstitialAdManager.loadBannerRectangle(mContext, screenName, Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, adLoadCallback);
                break;
        }
    }

    /**
     * Logs the billing response code followed by its debug message under the InAppBillingManager
     * tag.
     */
    public static void logConsume(BillingResult billingResult) {
        LogHelper.appendAndLog(new StringBuilder("consume: ").append(billingResult.responseCode).append(" "), billingResult.debugMessage, "InAppBillingManager");
    }

    /**
     * Ignores cls. With providerType 13 the result is a LoaderViewModel, and with every other
     * type, including 0, a RetainedStateViewModel constructed with true.
     */
    @Override
    public BaseViewModel create(Class cls) {
        switch (providerType) {
            case 13:
                return new LoaderViewModel();
            default:
                return new RetainedStateViewModel(true);
        }
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        System.out.println("AppLovinAdsProvider.adClicked");
    }

    /**
     * Casts input to zzhe, so any other input type throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        return ((zzhe) input).zzc();
    }

    /**
     * Left empty, so the size values reported here have no effect; onBoundsChanged below behaves
     * the same.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, boolean changed) {

    }

    @Override
    public void onBoundsChanged(int l, int t, int r, int b) {

    }

    /**
     * Each MediaView event from here through onVolumeChange is accepted and ignored.
     */
    @Override
    public void onComplete(MediaView mediaView) {

    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public void onPause(MediaView mediaView) {

    }

    @Override
    public void onPlay(MediaView mediaView) {

    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {

    }

    /**
     * Asks multiFactory for a loader from ModelUrl to InputStream and wraps it in WrappedLoader
     * with the argument 1.
     */
    @Override
    public Loader build(MultiLoaderFactory multiFactory) {
        return new WrappedLoader(multiFactory.build(ModelUrl.class, InputStream.class), 1);
    }

    /**
     * Maps the code to its name first. Code 9, or any code outside 1 to 11, keeps the empty name,
     * which is then still logged at debug level.
     */
    @Override
    public void logInstallResult(int resultCode, Serializable value) {
        String resultName = "";
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are failures that carry a throwable
        switch (resultCode) {
            case 7:
            case 8:
            case 6:
                // value is cast to Throwable, so for codes 6, 7 and 8 a value of any other type
                // throws ClassCastException.
                Log.e("ProfileInstaller", resultName, (Throwable) value);
                break;
            default:
                Log.d("ProfileInstaller", resultName);
                break;
        }

    }

    /**
     * With providerType 1 this makes a new ArrayList, and with 25 a PooledObject. Every other
     * type, such as 0 from getInstance, gets a DigestContainer around a fresh SHA-256 digest, so
     * each call returns a new object.
     */
    @Override
    public Object create() {
        switch (providerType) {
            case 1:
                return new ArrayList();
            case 25:
                return new PooledObject();
            default:

                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException exception) {
                    // Rethrows the checked exception unchecked so create keeps its signature. Java
                    // platforms are required to provide SHA-256, so this path is not expected to
                    // run.
                    throw new RuntimeException(exception);
                }
        }

    }

    /**
     * source must be an AssetFileDescriptor, or the cast throws. The offset and length limit
     * reading to that asset's region of the shared file descriptor.
     */
    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor afd = (AssetFileDescriptor) source;
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Banner failure and load requests arriving through these two callbacks are ignored.
     */
    @Override
    public void onBannerFailToLoad() {

    }

    @Override
    public void loadandshowBannerAds() {

    }

    /**
     * Opens NotificationTypeFour and passes the banner source, click type and click value as
     * extras. FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
     */
    @Override
    public void showNotification(Context mContext, NotificationUIResponse notificationUIResponse) {
        try {
            Intent intent = new Intent(mContext, NotificationTypeFour.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("imgsrc", notificationUIResponse.banner_src);
            intent.putExtra("clicktype", notificationUIResponse.click_type);
            intent.putExtra("clickvalue", notificationUIResponse.click_value);
            mContext.startActivity(intent);
        } catch (Exception e) {
            DebugLog.logMessage("getNotificationValue" + ".onPostExecute Exception" + e);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {

    }

    /**
     * Always returns false, whatever submenu is passed.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The cast throws ClassCastException for any preference that is not a ListPreference.
        ListPreference listPreference = (ListPreference) preference;
        listPreference.getClass();
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.getContext().getString(R.string.not_set);
        } else {
            return listPreference.getEntry();
        }
    }

    /**
     * Queries the package with GET_SIGNATURES and returns its signatures array. An unknown package
     * name raises NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

}

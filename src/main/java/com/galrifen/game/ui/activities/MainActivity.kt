/*
 * Hosts the game screen and answers the callbacks that UnityBaseActivity routes in from the game:
 * coins, ads, billing, sharing, analytics and exit. Start-up runs from loadDashboard. It either
 * hides the splash at once or goes through consent to requestAds, which shows the splash banner
 * and arms an 8-second timer. launchApp runs only after both that timer and UnitySplashOver have
 * fired, and the appLaunch flag makes it act once. It then shows a launch full ad to
 * non-purchasers before hideSplash swaps the splash for the game layout. Coins bought on the
 * billing page wait in GCMPreferences until DataLoaded, SendCoinBalance or onResume resets the
 * stored count to zero and hands it to the game.
 */
package com.galrifen.game.ui.activities

import appopen.AppOpenAdsHandler
import app.ads.AdsProvider
import app.ads.DispatchReceiver
import listeners.AdClosedListener
import callbacks.DispatchHandlerImpl
import callbacks.RequestLocationPermissionCallback
import logging.DebugLog
import common.TopicUnsubscribeListener
import consent.ConsentRequestHandler
import databinding.ActivityMainBinding
import databinding.ContentBinding
import dialogs.ServerValueDialog
import display.WindowHelper
import ads.events.AdsHelper
import ads.events.AdEngine
import handlers.TopicSubscribeListener
import launch.LaunchTask
import app.base.GlobalLayoutListener
import listeners.ServerDialogListener
import listeners.UpdateFailureListener
import navigation.NavigationController
import network.RequestExecutor
import network.ServiceRequest
import prompts.PromptManager
import tasks.UpdateInfoSuccessListener
import app.inapp.InAppUpdateHolder
import app.inapp.InstallStateListener
import ads.PrefsHelper
import ads.AdController
import widget.BannerFooterLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import ads.RewardResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.events.ProviderIndex
import logging.AppEvents
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.galrifen.game.R
import com.galrifen.game.engine.TransLaunchFullAdsActivity
import com.squareup.picasso.Picasso
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivityNew
import engine.app.inapp.DailyRewardActivity
import engine.app.rest.request.DataRequest
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.CrossPromotionalBannerResponse
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.LaunchNonRepeatCount
import engine.app.server.v2.Slave
import result.ResultData
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.LinearLayout
import android.widget.Toast
import java.io.PrintStream
import java.util.Random

/**
 * Acts as the dispatch, location-permission and ad-closed callback target for the game, for
 * DispatchReceiver and for the ad helpers it passes itself to.
 */
class MainActivity : UnityBaseActivity(), DispatchHandlerImpl, RequestLocationPermissionCallback, AdClosedListener {
    private var navController: NavigationController? = null
    /**
     * Set in launchApp before the launch sequence runs, so later calls skip it; doEngineWork
     * clears it before consent starts.
     */
    private var appLaunch = false
    /**
     * Set only by the splash timeout runnable; UnitySplashOver checks it to decide whether it is
     * the second of the two signals.
     */
    private var androidSplashOver = false
    /**
     * Set only by UnitySplashOver; the timeout runnable and onResume both require it.
     */
    private var unitySplashOver = false
    private var handler: Handler? = null
    /**
     * Set on every onResume and never cleared; DataLoaded credits pending purchased coins only
     * once this is true.
     */
    private var appResumes = false
    /**
     * Set by OpenIAP and consumed by the next onResume, which then refreshes ads and premium state
     * after billing.
     */
    private var fromInapp = false
    /**
     * Set at the end of DataLoaded; onResume credits pending coins only when this and
     * unitySplashOver are both true.
     */
    private var unityJasonCreated = false
    private var inAppUpdateManager: InAppUpdateHolder? = null
    /**
     * Marks that the next full-ad close belongs to a rewarded request; onFullAdClosed clears it
     * and reports the reward instead of calling adClosed.
     */
    var fromReward = false
    /**
     * Created in loadDashboard; until then it is null, which is why most uses go through null
     * checks or safe calls.
     */
    private var gcmPreferences: GCMPreferences? = null

    /**
     * Registered in addBroadcastForExit and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    private val broadcastReceiver: BroadcastReceiver = DispatchReceiver(this, 1)

    /**
     * Listens only on the app-local broadcast bus, for intents whose action is exactly
     * "Exit_Mapper_For_App"; called once from loadDashboard.
     */
    private fun addBroadcastForExit() {
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("Exit_Mapper_For_App"))
    }

    /**
     * registerForActivityResult has to run while the activity is being created, so the launcher is
     * a property initializer. The billing result is acted on only for RESULT_OK, which triggers a
     * premium-status refresh.
     */
    var billingActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            userPremiumStatus()
        }
    }

    /**
     * Only logs the balance; SendCoinBalance calls it after storing the game's reported coins.
     */
    private fun changeCoinsStatus(coins: Int) {
        Log.d("MainActivity", "CoinsValue A13 : >>> 11>>$coins")
    }

    /**
     * Shows the splash animation and resets appLaunch. Ads, the splash banner and the splash timer
     * start only when ConsentRequestHandler invokes its callback, so nothing launches before
     * consent handling completes.
     */
    private fun doEngineWork() {
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.root.setVisibility(View.VISIBLE)
        appLaunch = false
        ConsentRequestHandler(this) {
            Log.d("ConsentRequestHandler", "Splash goForCaching ")
            requestAds()
        }
    }

    /**
     * Switches the splash to its ready state: the congrats animation and privacy layout are shown
     * and the load bar is hidden.
     */
    private fun enableSplashBtn() {
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.congratsAnimationView.setVisibility(View.VISIBLE)
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.loadBar.setVisibility(View.GONE)
        (((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.diamondsprivacy.layout as LinearLayout).setVisibility(View.VISIBLE)
    }

    private fun getJsonForRequest(): String {
        return ""
    }

    /**
     * Delegates to addFirstLoginCoins from the base activity.
     */
    override fun GetFreeCoins() {
        Log.d("MainActivity", "GetFreeCoins A13 : >>>> ")
        addFirstLoginCoins()
    }

    fun getCoinsStatus() {
        getCoins()
    }

    fun getGameRecord() {
        getHighScore()
    }

    /**
     * Saves the coin count the game reports before billing opens. fromInapp makes the next
     * onResume refresh banner and premium state once the user returns.
     */
    override fun OpenIAP(pageID: String, coins: Int) {
        fromInapp = true
        if (gcmPreferences != null) gcmPreferences!!.setUserCoins(coins)
        openBillingPage(pageID)
    }

    /**
     * DataHubConstant.showAboutUsPage supplies the activity class that is started.
     */
    override fun aboutUs() {
        AdsHelper.getInstance()
        val intent = Intent(this, DataHubConstant(this).showAboutUsPage())
        startActivity(intent)
    }

    /**
     * The trim drops leading and trailing characters at or below a space (whitespace and control
     * characters) before the link is parsed. AppOpenAdsHandler.showAllowed is cleared before leaving for
     * the viewer, as in MoreGames and the cross-promotion click.
     */
    override fun openPrivacyPolicy() {
        var value = Slave.ABOUTDETAIL_PRIVACYPOLICY
        value = value.trim { it <= ' ' }
        AppOpenAdsHandler.showAllowed = false
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
    }

    override fun showToastMessage(mssg: String) {
        showToast(mssg)
    }

    /**
     * Plays only while dashboardViewmodel is non-null; each click creates and starts a new
     * MediaPlayer for the click sound, released once the sound has played.
     */
    fun buttonClickSound() {
        if (dashboardViewmodel != null) {
            val soundBtn = MediaPlayer.create(this, R.raw.button_click)
            soundBtn.setOnCompletionListener { it.release() }
            soundBtn.start()
        }
    }

    /**
     * NEW_TASK is set on the view intent. Any exception from startActivity, such as no app
     * handling the link, is caught and printed, so the game keeps running.
     */
    override fun MoreGames() {
        AppOpenAdsHandler.showAllowed = false
        try {
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Slave.MOREAPP_moreurl))
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mapIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The true argument distinguishes this user-requested rate dialog from the launch-count
     * prompts in onUpdateNotAvailable, which pass false.
     */
    override fun RateGame() {
        Log.d("MainActivity", "rateGame A13 : >>> rate")
        PromptManager.showRateDialog(true, this)
    }

    override fun ShareGame() {
        Log.d("MainActivity", "rateGame A13 : >>> share")
        PrefsHelper().shareApp(this)
    }

    override fun onBannerFailToLoad() {}

    override fun RequestAPIData() {
        Log.d("MainActivity", "RequestAPIData A13 : >>>>00")
        val dataRequest = getJsonForRequest()
        if (dataRequest != null) {
            GetAPIData(dataRequest)
        }
    }

    /**
     * Runs when the game reports its data is loaded. The InAppUpdateHolder is created once and
     * reused; each call builds a fresh AppUpdateManager, attaches an InstallStateListener and
     * registers success and failure listeners on the update-info task.
     */
    override fun DataLoaded() {
        Log.d("MainActivity", "CoinsValue A13 : >>> resource loaded $appResumes")
        if (inAppUpdateManager == null) inAppUpdateManager = InAppUpdateHolder(this)
        if (inAppUpdateManager != null) {
            val updateHolder = inAppUpdateManager!!
            val appUpdateManager = AppUpdateManagerFactory.create(updateHolder.activity)
            updateHolder.updateManager = appUpdateManager
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            updateHolder.installListener = InstallStateListener(updateHolder)
            appUpdateInfo.addOnSuccessListener(UpdateInfoSuccessListener(updateHolder, this, 3, false))
                .addOnFailureListener(UpdateFailureListener(this, 1))
        }
        // From here on onResume may credit coins directly.
        unityJasonCreated = true
        // Covers a purchase finished before the game data loaded. The stored count is reset to
        // zero before addCoins, so the same coins are not credited again by onResume or
        // SendCoinBalance.
        if (appResumes) {
            val coinsPurchased = gcmPreferences?.getcoinsPurchased()
            if (coinsPurchased!! > 0) {
                gcmPreferences?.setCoinsPurchased(0)
                addCoins(coinsPurchased.toString())
            }
        }
    }

    /**
     * fromReward is cleared before the game is told, so a later ordinary full-ad close goes to
     * adClosed.
     */
    override fun onFullAdClosed() {
        Log.d("MainActivity", "onFullAdClosed A13 : >>>>> <<")
        if (fromReward) {
            fromReward = false
            watchRewardedAd("true")
        } else {
            adClosed()
        }
    }

    /**
     * Purchasers never see the forced full ad; the game gets adClosed immediately, so its flow
     * continues as if the ad had closed.
     */
    override fun NavigationAds(pageID: String, isForce: Boolean) {
        Log.d("MainActivity", "ShowRewarded A13 : >> callFullAd")
        if (Slave.hasPurchased(this)) {
            adClosed()
        } else {
            showForceFullAds(pageID, this, isForce)
        }
    }

    override fun ShowBannerAds(show: Boolean) {
        if (show) ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).adsContainer.setVisibility(View.VISIBLE) else
            ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).adsContainer.setVisibility(View.GONE)
    }

    /**
     * A null value is ignored. Otherwise the value is handled 2000 ms later on the main looper.
     * Only "KEY_NORMAL_MODE" is matched, and it is only logged; other values do nothing.
     */
    fun handleMapper(value: String?) {
        if (value != null) {
            Log.d("MainActivity", "handleMapper A14 : $value")

            Handler(Looper.getMainLooper()).postDelayed({
                when (value) {
                    "KEY_NORMAL_MODE" -> {
                        Log.d("MainActivity", "handleMapper A13 : 000")
                    }

                }
            }, 2000)
        }
    }

    /**
     * Whichever of this call and the 8-second runnable arrives second launches the app. If the
     * game splash ends at 3 s, the launch waits for the timer at 8 s. If the timer fired first,
     * the launch happens here.
     */
    override fun UnitySplashOver() {
        Log.d("MainActivity", "UnitySplashOver A13 : >>>>")
        Log.d("MainActivity", "runnable A13 : >>22")
        unitySplashOver = true
        userPremiumStatus()
        showPremiumIcon()
        if (androidSplashOver) {
            launchApp()
        }
    }

    /**
     * Initializes the ad helper, wraps the splash banner footer in a BannerFooterLayout, and
     * replaces anything already in llbanafooter with it.
     */
    private fun requestAds() {
        Log.d("TAG", "getBannerFooter: >>> MAINACTIVITY >> 11")
        AdsHelper.getInstance().initAds(this, AdsProvider(14))
        val ll: ViewGroup = BannerFooterLayout(this, this)
        ll.addView(AdsHelper.getInstance().getBannerFooter(this, "SPLASH_PAGE", this))

        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.llbanafooter.removeAllViews()
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.llbanafooter.addView(ll)
        // A missing preferences object counts as not first time, so the congrats animation is
        // hidden on every run except the first.
        if (gcmPreferences == null || !gcmPreferences!!.isFirsttime()) ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.congratsAnimationView.visibility =
            View.GONE
        // The first-time flag is passed through with the same false default, so the privacy layout
        // gets the same first-run state as the congrats animation.
        PrefsHelper.setupPrivacyLayout(
            this,
            ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.diamondsprivacy.layout as LinearLayout,
            gcmPreferences?.isFirsttime() ?: false
        )
        // The handler is kept in a field so launchApp can cancel this timeout if the game splash
        // finishes first and the launch happens there.
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(runnable, 8000)
    }

    /**
     * Replaces the splash with the game container and adds the page banner. It is called by
     * loadDashboard for from_inhouse launches and by launchApp otherwise.
     */
    private fun hideSplash() {
        Log.d("MainActivity", " A13 : >>>>22")
        observeAdsContainerHeight()
        setMoreGameLayout()
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).viewAnimation.root.setVisibility(View.GONE)
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).gameLayout.container.setVisibility(View.VISIBLE)
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).adView.addView(getBanner("SPLASH_PAGE"))
        // Only on Android 13 and later, where posting notifications needs a runtime permission;
        // the check runs 1 s after the game is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Handler(Looper.getMainLooper()).postDelayed({
                checkNotificationPermission()
            }, 1000)
        }
    }

    // Splash timeout: the app launches once both the Android and the Unity splash are over
    private val runnable = Runnable {
        Log.d("MainActivity", "runnable A13 : >>00")
        Log.d("MainActivity", "runnable A13 : >>11$unitySplashOver")
        androidSplashOver = true
        if (unitySplashOver) {
            launchApp()
        }
    }

    /**
     * The launch-ad activity's result is only logged; hideSplash is scheduled separately in
     * launchApp and does not wait for this result.
     */
    private var transActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        Log.d("MainActivity", " A13 : >>>>00" + result.resultCode)
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d("MainActivity", " A13 : >>>>11")
        }
    }

    /**
     * Removes the pending timeout so it cannot fire after a launch from UnitySplashOver. A failure
     * there is only printed and the launch continues.
     */
    private fun launchApp() {
        try {
            if (handler != null) {
                handler!!.removeCallbacks(runnable)
            }
        } catch (e: Exception) {
            println("exception splash 1 $e")
        }
        // Both splash signals can reach here, and the method can be called more than once. The
        // flag makes the ad and hideSplash run only on the first call.
        if (!appLaunch) {
            appLaunch = true
            if (Slave.hasPurchased(this)) {
                hideSplash()
            } else {
                // Non-purchasers get the launch full-ad activity with full_ads_type "Launch".
                // hideSplash is posted 1 s later whatever that activity returns, so the game
                // layout is ready behind it.
                val intent = Intent(
                    this,
                    TransLaunchFullAdsActivity::class.java
                )
                AdsProvider.getInstance()
                AdsProvider.getInstance()
                transActivityLauncher.launch(intent.putExtra("full_ads_type", "Launch"))

                Handler(Looper.getMainLooper()).postDelayed({
                    hideSplash()
                }, 1000)
            }
        }
        // Runs on every call, not only the first launch. After the first run the congrats
        // animation in requestAds stays hidden.
        if (gcmPreferences != null && gcmPreferences!!.isFirsttime()) {
            if (gcmPreferences != null) gcmPreferences!!.setFirstTime(false)
        }
    }

    override fun ShowMoreReward(show: Boolean) {
        if (show) ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreRewardLayout.setVisibility(View.VISIBLE) else ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreRewardLayout.setVisibility(View.GONE)
    }

    /**
     * fromReward is set before the ad is requested so onFullAdClosed reports the reward. Without
     * network it is cleared again, the game is told "false" at once and a toast explains why.
     */
    override fun ShowRewarded(pageId: String) {
        Log.d("MainActivity", "ShowRewarded A13 : >>")
        fromReward = true
        if (PrefsHelper.isNetworkAvailable(this)) {
            showRewardedAdd(pageId, this, RewardResultCallback(this, 2))
        } else {
            fromReward = false
            watchRewardedAd("false")
            Toast.makeText(this, getString(R.string.rewarded_network_msg), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Ends this activity at the game's request.
     */
    override fun exitFromUnity() {
        Log.d("MainActivity", "exitFromUnity A13 : >>> 00")
        finish()
    }

    override fun DisableOpenAds() {
        AppOpenAdsHandler.showAllowed = false
    }

    /**
     * Forwards the game's page id to the AppEvents helper.
     */
    override fun SendAnalytics(pageID: String) {
        Log.d("MainActivity", "exitFromUnity A13 : >>> 11$pageID")
        AppEvents.logEvent(this, pageID)
    }

    /**
     * Pending purchased coins take priority over the balance the game reports. They are reset to
     * zero, added, and the game is asked for its new balance. Otherwise the reported balance is
     * stored with setUserCoins.
     */
    override fun SendCoinBalance(coins: Int) {
        val coinsPurchased = gcmPreferences?.getcoinsPurchased()
        Log.d("MainActivity", "CoinsValue A13 : >>> jhgn$coins $coinsPurchased")
        if (coinsPurchased!! > 0) {
            gcmPreferences?.setCoinsPurchased(0)
            addCoins(coinsPurchased.toString())
            getCoinsStatus()
        } else {
            setUserCoins(coins)
            changeCoinsStatus(coins)
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; it closes only through its own
     * controls and ServerDialogListener.
     */
    override fun ServerValue() {
        AdsHelper.getInstance()
        val dialog: Dialog = ServerValueDialog(this, ServerDialogListener(this, 22))
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun IsUserPremium() {
        userPremiumStatus()
    }

    /**
     * Stores the game's balance before opening DailyRewardActivity, so the reward page starts from
     * that count.
     */
    override fun earnFreeCoins(coins: Int) {
        Log.d("MainActivity", "earnFreeCoins A13 : >>>>$coins")
        setUserCoins(coins)
        startActivity(Intent(this, DailyRewardActivity::class.java))
    }

    /**
     * Entry point of the start-up flow. It creates gcmPreferences, which most later calls rely on,
     * then picks the splash path.
     */
    override fun loadDashboard() {
        Log.d("MainActivity", "loadDashboard A13 : >>>main")
        setSupportActionBar((binding as ActivityMainBinding).appBarMain.container as Toolbar)
        gcmPreferences = GCMPreferences(this)
        val stringExtra = intent.getStringExtra("from_inhouse")
        Log.d("TAG", "getBannerFooter: >>> MAINACTIVITY >>$stringExtra")
        // The match is case-sensitive. A missing extra gives null, and Kotlin's nullable equals
        // returns false for it, so only the exact string "true" skips the splash and consent.
        if (stringExtra.equals("true", ignoreCase = false)) {
            hideSplash()
        } else {
            doEngineWork()
        }
        hideSystemUI()
        addBroadcastForExit()
    }

    /**
     * Each new intent reruns the launch-time work in onUpdateNotAvailable, then passes its
     * click_value extra to handleMapper.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onUpdateNotAvailable()
        val stringExtra = intent.getStringExtra("click_value")
        Log.d("TAG", "onCreate: >>> 33$stringExtra")
        handleMapper(stringExtra)
    }

    /**
     * Records this activity as the dashboard and the current time for the full-ad timing. It shows
     * at most one launch prompt, and a full ad for non-purchasers. It then checks for update
     * dialogs, sends the registration request and refreshes messaging topics. It ends by
     * scheduling LaunchTask.
     */
    override fun onUpdateNotAvailable() {
        Log.d("TAG", "onCreate: >>> 55" + intent.getStringExtra("click_value"))
        val adsHelper = AdsHelper.getInstance()

        val preferences = GCMPreferences(this)
        preferences.setDashboardName(MainActivity::class.java.name)
        preferences.setFullAdsTimingExits(System.currentTimeMillis())
        val hasPurchased = Slave.hasPurchased(this)
        if (!hasPurchased) {
            DebugLog.log("CHECK CHECK 1 PRO " + Slave.IS_PRO)
            DebugLog.log("CHECK CHECK 2 WEEKLY " + Slave.IS_WEEKLY)
            DebugLog.log("CHECK CHECK 3 MONTHLY " + Slave.IS_MONTHLY)
            DebugLog.log("CHECK CHECK 4 QUARTERLY " + Slave.IS_QUARTERLY)
            DebugLog.log("CHECK CHECK 5 HALF_YEARLY " + Slave.IS_HALFYEARLY)
            DebugLog.log("CHECK CHECK 6 YEARLY " + Slave.IS_YEARLY)
            DebugLog.log("here inside applaunch 02")
            val list: ArrayList<LaunchNonRepeatCount>? = Slave.LAUNCH_NON_REPEAT_COUNT
            // At most one launch prompt: a matching non-repeating count wins over the repeating ones
            run launchPrompt@{
                if (list != null && list.size > 0) {
                    // For each entry the launch count is compared with rate, then exit, then
                    // remove-ads. launch_full is parsed but only logged. With count 5 and an entry
                    // whose launch_rate is "5", the rate dialog shows and return@launchPrompt
                    // skips all repeating rules.
                    for (index in 0 until Slave.LAUNCH_NON_REPEAT_COUNT.size) {
                        val rateCount = PrefsHelper.toInt(Slave.LAUNCH_NON_REPEAT_COUNT[index].launch_rate)
                        val exitCount = PrefsHelper.toInt(Slave.LAUNCH_NON_REPEAT_COUNT[index].launch_exit)
                        val fullCount = PrefsHelper.toInt(Slave.LAUNCH_NON_REPEAT_COUNT[index].launch_full)
                        val removeAdsCount = PrefsHelper.toInt(Slave.LAUNCH_NON_REPEAT_COUNT[index].launch_removeads)
                        DebugLog.log(
                            "handle launch count  " + DataHubConstant.APP_LAUNCH_COUNT + " " + rateCount + " " +
                                    exitCount + " " + fullCount + " " + removeAdsCount
                        )
                        val launchCount = DataHubConstant.APP_LAUNCH_COUNT
                        if (launchCount == rateCount) {
                            DebugLog.log("handle launch prompt inside 1 rate")
                            if (adsHelper.promptManager == null) {
                                adsHelper.promptManager = PromptManager()
                            }
                            PromptManager.showRateDialog(false, this)
                            return@launchPrompt
                        }
                        if (launchCount == exitCount) {
                            DebugLog.log("handle launch prompt ding check inside 2 cp start")
                            AdsHelper.showCpStartPromo(this)
                            return@launchPrompt
                        }
                        if (launchCount == removeAdsCount) {
                            DebugLog.log("handle launch prompt inside 4 removeads")
                            AdsHelper.openBilling(this, "v2CallonAppLaunch")
                            return@launchPrompt
                        }
                    }
                }
                DebugLog.log(
                    "handle launch prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " +
                            Slave.LAUNCH_REPEAT_FULL_ADS + "  " + Slave.LAUNCH_REPEAT_EXIT + "  " +
                            Slave.LAUNCH_REPEAT_RATE
                )
                val repeatExit = Slave.LAUNCH_REPEAT_EXIT
                // Null or empty settings skip their rule. A non-empty setting must parse to a
                // non-zero number because it is used as the modulo divisor.
                if (repeatExit != null && !repeatExit.equals("", ignoreCase = true) &&
                    DataHubConstant.APP_LAUNCH_COUNT % PrefsHelper.toInt(Slave.LAUNCH_REPEAT_EXIT) == 0
                ) {
                    DebugLog.log("handle launch prompt inside 12 cp exit")
                    AdsHelper.showCpStartPromo(this)
                } else {
                    val repeatRate = Slave.LAUNCH_REPEAT_RATE
                    if (repeatRate != null && !repeatRate.equals("", ignoreCase = true) &&
                        DataHubConstant.APP_LAUNCH_COUNT % PrefsHelper.toInt(Slave.LAUNCH_REPEAT_RATE) == 0
                    ) {
                        DebugLog.log("handle launch prompt inside 11 rate")
                        if (adsHelper.promptManager == null) {
                            adsHelper.promptManager = PromptManager()
                        }
                        PromptManager.showRateDialog(false, this)
                    } else {
                        val repeatRemoveAds = Slave.LAUNCH_REPEAT_REMOVEADS
                        if (repeatRemoveAds != null && !repeatRemoveAds.equals("", ignoreCase = true) &&
                            DataHubConstant.APP_LAUNCH_COUNT % PrefsHelper.toInt(Slave.LAUNCH_REPEAT_REMOVEADS) == 0
                        ) {
                            DebugLog.log("handle launch prompt inside 14 removeads")
                            Log.d(
                                "TAG",
                                "openBillingActivity: >>>> ahandler " + Slave.LAUNCH_REPEAT_REMOVEADS + " " +
                                        DataHubConstant.APP_LAUNCH_COUNT + " " +
                                        DataHubConstant.APP_LAUNCH_COUNT % PrefsHelper.toInt(Slave.LAUNCH_REPEAT_REMOVEADS)
                            )
                            AdsHelper.openBilling(this, "v2CallonAppLaunch")
                        }
                    }
                }
            }
            // The full-ad request runs for every non-purchaser after the prompt block, whether or
            // not a prompt was shown.
            println("BBB AHandler.onFullAdLoaded111..." + Slave.hasPurchased(this))
            if (!Slave.hasPurchased(this)) {
                val adRequest = ProviderIndex()
                adRequest.value = 0
                adsHelper.cacheNavCacheFullPage(this, adRequest)
            }
        }
        // Ensures the shared PromptManager exists for purchasers too, who skip the launch-prompt
        // block where it is otherwise created.
        if (adsHelper.promptManager == null) {
            adsHelper.promptManager = PromptManager()
        }
        try {
            // Update type "1" shows the dialog on every call while the installed version differs
            // from UPDATES_version. Exceptions from the check are printed and start-up continues.
            if (Slave.UPDATES_updateTYPE.equals("1") && !PromptManager.getAppVersion(this).equals(Slave.UPDATES_version)) {
                PromptManager.showUpdateDialog(this, Slave.UPDATES_prompttext, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DebugLog.log("checking " + Slave.UPDATES_updateTYPE)
        // Update type "2" uses the same version test but only on every third launch: count 9 shows
        // the dialog and count 10 does not.
        if (Slave.UPDATES_updateTYPE.equals("2") && !PromptManager.getAppVersion(this).equals(Slave.UPDATES_version) &&
            DataHubConstant.APP_LAUNCH_COUNT % 3 == 0
        ) {
            PromptManager.showUpdateDialog(this, Slave.UPDATES_prompttext, false)
        }

        // EngineHandler carries the activity and preferences, and the registration and topic
        // listeners below receive it.
        val engineHandler = AdEngine(this)
        val out: PrintStream = System.out
        out.println("353 Logs >> 00")
        val activity = engineHandler.activity as Activity
        val virtual = RestUtils.isVirtual(activity)
        val prefs = engineHandler.preferences as GCMPreferences
        // The registration request is sent for a virtual device, when registration is not yet
        // recorded, or when the stored id is anything other than "NA" (ignoring case). It is
        // executed only if canRequest allows it.
        if (virtual || !prefs.getGCMRegister() || !prefs.getGCMID().equals("NA", ignoreCase = true)) {
            out.println("353 Logs >> 01")
            val request = DataRequest()
            val serviceRequest = ServiceRequest(activity, AdController(engineHandler, 23), 2)
            val gcmid = prefs.getGCMID()
            val executor: RequestExecutor = serviceRequest.executor
            executor.gcmId = gcmid
            if (serviceRequest.canRequest()) {
                val requestType = serviceRequest.requestType
                executor.execute(serviceRequest.endpoint, request, requestType)
            }
            out.println("EngineHandler.doGCMRequest already register")
        }
        // Topics are rebuilt when the stored topic app version differs from the current version or
        // not all topics are registered yet.
        if (!RestUtils.getVersion(activity).equals("${prefs.getTopicAppVersion()}", ignoreCase = true) ||
            !prefs.getRegisterAllTopics()
        ) {
            // Each topic is a prefix plus a device or app value: country (C_), app version (AV_),
            // OS (OS_), device (DV_) and date and month (both DT_), with "all" first.
            val countryTopic = "C_" + RestUtils.getCountryCode(activity)
            engineHandler.appVersionTopic = "AV_" + RestUtils.getVersion(activity)
            val osTopic = "OS_" + RestUtils.getOSVersion(activity)
            val deviceTopic = "DV_" + RestUtils.getDeviceVersion(activity)
            var dateTopic = "DT_" + RestUtils.getDateofLos_Angeles()
            val monthTopic = "DT_" + RestUtils.getMonthofLos_Angeles()
            // If the RestUtils date fails validateJavaDate, the day topic falls back to the date
            // of the current system time.
            if (!RestUtils.validateJavaDate(RestUtils.getDateofLos_Angeles())) {
                dateTopic = "DT_" + RestUtils.getDate(System.currentTimeMillis())
                out.println("EngineHandler.createTopics not valid $dateTopic")
            }
            val topics = ArrayList<String>()
            engineHandler.topics = topics
            topics.add("all")
            (engineHandler.topics as ArrayList<String>).add(countryTopic)
            (engineHandler.topics as ArrayList<String>).add(engineHandler.appVersionTopic as String)
            (engineHandler.topics as ArrayList<String>).add(osTopic)
            (engineHandler.topics as ArrayList<String>).add(deviceTopic)
            (engineHandler.topics as ArrayList<String>).add(dateTopic)
            (engineHandler.topics as ArrayList<String>).add(monthTopic)
            engineHandler.subscribedTopics = ArrayList<String>()
            out.println("EngineHandler.createTopics " + prefs.getAllSubscribeTopic())
            out.println(
                "EngineHandler.createTopics topic ver " + (engineHandler.appVersionTopic as String) + " " +
                        prefs.getTopicAppVersion()
            )
            // First case: nothing subscribed yet, so every topic is subscribed separately. An
            // exception on one topic is printed and the loop moves on to the next.
            if (!prefs.getAllSubscribeTopic()) {
                for (index in 0 until (engineHandler.topics as ArrayList<String>).size) {
                    val topic = (engineHandler.topics as ArrayList<String>)[index]
                    try {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            .addOnCompleteListener(TopicSubscribeListener(engineHandler, topic, 0))
                    } catch (e: Exception) {
                        println("Subscribed to " + topic + " topic failed " + e.message)
                    }
                }
            } else if (!(engineHandler.appVersionTopic as String).equals(prefs.getTopicAppVersion(), ignoreCase = true)) {
                val topicAppVersion = prefs.getTopicAppVersion()
                val appVersionTopic = engineHandler.appVersionTopic as String
                val task: Task<Void> = FirebaseMessaging.getInstance().unsubscribeFromTopic(topicAppVersion)
                val unsubscribeListener = TopicUnsubscribeListener()
                unsubscribeListener.topic = topicAppVersion
                task.addOnCompleteListener(unsubscribeListener)
                FirebaseMessaging.getInstance().subscribeToTopic(appVersionTopic)
                    .addOnCompleteListener(TopicSubscribeListener(engineHandler, appVersionTopic, 1))
            } else {
                out.println("EngineHandler.createTopics hi robinnn ")
                // Third case: the version topic is current, so all topics are registered only if
                // the registered flag is still false.
                if (!prefs.getRegisterAllTopics()) {
                    engineHandler.registerTopics(engineHandler.topics as ArrayList<String>)
                }
            }
        }
        // The no-argument Handler binds to the calling thread's looper; LaunchTask runs 2 s later
        // with the shared ad helper.
        Handler().postDelayed(LaunchTask(adsHelper, this), 2000)
    }

    /**
     * Entry points for the Java helpers that act on a MainActivity (app/base, app/inapp,
     * app/tutorial); each runs the same step as the matching code above.
     */
    companion object {
        @JvmStatic
        fun onEngineWorkDone(activity: MainActivity) {
            activity.requestAds()
        }

        @JvmStatic
        fun onTransActivityResult(activity: MainActivity, result: ResultData) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.userPremiumStatus()
            }
        }

        @JvmStatic
        fun handleActivityResult(result: ResultData) {
            Log.d("MainActivity", " A13 : >>>>00" + result.resultCode)
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("MainActivity", " A13 : >>>>11")
            }
        }

        @JvmStatic
        fun onSplashTimeout(activity: MainActivity) {
            activity.runnable.run()
        }

        @JvmStatic
        fun onSplashShown(activity: MainActivity) {
            activity.checkNotificationPermission()
        }

        @JvmStatic
        fun runHideSplashFromLaunch(activity: MainActivity) {
            activity.hideSplash()
        }

        @JvmStatic
        fun openDailyRewardPage(activity: MainActivity, view: View?) {
            activity.startActivity(Intent(activity, DailyRewardActivity::class.java))
        }

        @JvmStatic
        fun onMoreGameBannerClicked(activity: MainActivity, res: CrossPromotionalBannerResponse?, view: View?) {
            if (activity.getDashboardViewmodel() != null) {
                if (res != null) {
                    AppOpenAdsHandler.showAllowed = false
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(res.click_link)))
                }
            }
        }
    }

    override fun onUpdateAvailable() {}

    override fun loadandshowBannerAds() {}

    override fun showBannerRect(show: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Runs once after returning from the billing page. A purchaser's banner is removed, the
        // game is told the ad flow closed, and premium state is refreshed.
        if (fromInapp) {
            fromInapp = false
            if (Slave.hasPurchased(this)) ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).adView.removeAllViews()
            adClosed()
            userPremiumStatus()
        }
        val coins = gcmPreferences?.getcoinsPurchased()
        Log.d(
            "MainActivity",
            "CoinsValue A13 : >>> onresume" + coins + " " + unitySplashOver + " " + unityJasonCreated
        )
        // Set before the check so a DataLoaded that arrives later can still credit coins. Example:
        // 500 coins bought before the game data loaded are skipped here and credited by
        // DataLoaded.
        appResumes = true
        if (coins!! > 0 && unitySplashOver && unityJasonCreated) {
            gcmPreferences?.setCoinsPurchased(0)
            addCoins(coins.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in addBroadcastForExit so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    private fun hideSystemUI() {
        // Android 11 and later use WindowInsetsController to hide both system bars. Older versions
        // use immersive-sticky flags, so swiped-in bars hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.setupFullScreen(window)
            val controller: WindowInsetsController? = window.insetsController
            controller!!.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * FromSplash is "false" because this page opens from the game, not the splash. The result goes
     * to billingActivityResultLauncher.
     */
    private fun openBillingPage(pageId: String) {
        Log.d("TAG", "openBillingActivity: >>>> main billing page id $pageId")
        val intent = Intent(this, BillingListActivityNew::class.java)
        intent.putExtra("Billing_PageId", pageId)
        intent.putExtra("FromSplash", "false")
        billingActivityResultLauncher.launch(intent)
    }

    /**
     * Attaches GlobalLayoutListener (kind 0) to the ad container's global layout events; called from
     * hideSplash once the game layout is shown.
     */
    private fun observeAdsContainerHeight() {
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).adsContainer.getViewTreeObserver()
            .addOnGlobalLayoutListener(GlobalLayoutListener(this, 0))
    }

    /**
     * The cross-promotion list is read only while the dashboard view model exists; otherwise the
     * list stays null and the promotion is skipped.
     */
    private fun setMoreGameLayout() {
        var bannerImageList: List<CrossPromotionalBannerResponse>? = null
        if (getDashboardViewmodel() != null) {
            bannerImageList = Slave.Cross_Promotional_Banner_List
        }
        if ((bannerImageList?.size ?: 0) > 0) {
            ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreLayout.setVisibility(View.VISIBLE)
            // nextInt needs a positive bound, which the size check above guarantees; with 3
            // banners pos is 0, 1 or 2.
            val pos = Random().nextInt(bannerImageList?.size ?: 0)
            val res = bannerImageList?.get(pos)
            Picasso.get().load(res?.image).into(((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreGameImage)
            ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreGameText.setText(res?.title)
            ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreLayout.setOnClickListener(View.OnClickListener {
                // The view model and banner are checked again at click time.
                // AppOpenAdsHandler.showAllowed is cleared before the banner's click_link opens.
                if (getDashboardViewmodel() != null) {
                    if (res != null) {
                        AppOpenAdsHandler.showAllowed = false
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(res.click_link))
                        startActivity(intent)
                    }
                }
            })
        } else ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).moreLayout.setVisibility(View.GONE)
        ((binding as ActivityMainBinding).appBarMain.content as ContentBinding).dailyRewardButton.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, DailyRewardActivity::class.java))
        })
    }
}

/*
 * Splash screen that decides when to leave for the next screen. On first run it shows the terms
 * row and posts a 10-second timeout runnable; the user then proceeds through the button once it is
 * enabled. On later runs a banner-failure callback can launch directly. gcmPreferences, created in
 * onViewLoaded, holds the first-run flag that the ad callbacks and the click handler both read.
 * launchApp's launched flag allows only one activity start and finish, however many paths reach
 * it.
 */
package com.galrifen.game.ui.activities

import ads.PrefsHelper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import app.base.ActivitySplashBindingFactory
import app.base.BaseActivity
import app.base.SplashRunnable
import logging.AppEvents
import com.galrifen.game.R
import com.galrifen.game.engine.TransLaunchFullAdsActivity
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import app.inapp.MultiCallbackHandler
import listeners.BannerCallback
import consent.ConsentRequestHandler
import databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBindingFactory.INFLATER), View.OnClickListener,
    BannerCallback {
    @JvmField var handler: Handler? = null
    @JvmField var gcmPreferences: GCMPreferences? = null
    @JvmField val launchAppRunnable = SplashRunnable(this, DEFAULT_FLAG)
    @JvmField var bannerFailed = false
    @JvmField var fullAdsLoaded = false
    @JvmField var timeoutHandler: Handler? = null
    @JvmField val timeoutRunnable = SplashRunnable(this, 1)
    private var termsCheckBox: CheckBox? = null
    /**
     * Guards launchApp so the next activity is started, and this one finished, at most once. It is
     * reset on every onViewLoaded.
     */
    private var launched = false
    override fun onViewLoaded() {
        // A splash that is not the root of its task finishes at once and skips all the setup
        // below.
        if (!isTaskRoot) {
            finish()
            return
        } else {
            AppEvents.logEvent(this@SplashActivity, "SPLASH");
            launched = false
            // onClick reads this view as the terms checkbox.
            termsCheckBox = findViewById(R.id.splash_terms_check)
            binding.btnNoAdsFullVersionSplash.setOnClickListener(this@SplashActivity)
            if (gcmPreferences == null) {
                gcmPreferences = GCMPreferences(this@SplashActivity);
            }
            // A stored string of exactly "true" forces the boolean first-run flag on. A null
            // string fails the comparison and leaves the flag alone.
            if (gcmPreferences?.getFirsttimeString().equals("true", ignoreCase = false)) {
                gcmPreferences?.setFirstTime(true);
            }

            ConsentRequestHandler(
                this@SplashActivity,
                MultiCallbackHandler(this@SplashActivity, 6)
            )
            // First run: the timeout runnable fires after 10000 ms on the main thread. Later runs
            // hide the purchase button and the unlock text but show the terms row.
            if (gcmPreferences?.isFirsttime() == true) {
                timeoutHandler = Handler(Looper.getMainLooper())
                timeoutHandler?.postDelayed(timeoutRunnable, 10000)
            } else {
                binding.btnNoAdsFullVersionSplash.visibility = View.GONE
                binding.tvUnlockSplash.visibility = View.GONE
                (binding.rlCheckSplash.root as LinearLayout).visibility = View.VISIBLE
            }
            // Missing preferences count as not first run.
            PrefsHelper.setup(
                this@SplashActivity,
                binding.rlCheckSplash.root as LinearLayout,
                gcmPreferences?.isFirsttime ?: false
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun loadandshowBannerAds() {
        println("SplashActivity.onBannerFailToLoad hi ads loading 001 with banner load")
        println("SplashActivity.openDashboardThroughBannerLoaded 001")
        // Handler() binds to the calling thread's looper. The SplashRunnable with flag 2 runs
        // after 1500 ms.
        Handler().postDelayed(SplashRunnable(this, 2), 1500)
    }

    /**
     * Acts only when fullAdsLoaded is true. On first run it shows the button, so the user must
     * still accept the terms; on later runs it launches straight away. Needs gcmPreferences from
     * onViewLoaded, otherwise the !! throws.
     */
    override fun onBannerFailToLoad() {
        println("SplashActivity.onBannerFailToLoad hi ads loading 001 with banner fail")
        bannerFailed = true

        Log.d("Robin SplashActivity", "openDashboardThroughBannerFailed: \$isFullAdsLoaded")
        if (gcmPreferences!!.isFirsttime && fullAdsLoaded) {
            enableSplashBtn()
        }
        if (!gcmPreferences!!.isFirsttime && fullAdsLoaded) {
            launchApp()
        }
    }

    /**
     * Shows the proceed button and the terms row and hides the unlock text, which opens the
     * onClick path.
     */
    fun enableSplashBtn() {
        binding.btnNoAdsFullVersionSplash.visibility = View.VISIBLE
        binding.tvUnlockSplash.visibility = View.GONE
        (binding.rlCheckSplash.root as LinearLayout).visibility = View.VISIBLE
    }

    fun launchApp() {
        if (!launched) {
            launched = true
            val cls: Class<*>
            // Purchasers go to MainActivity, everyone else to TransLaunchFullAdsActivity.
            cls = if (Slave.hasPurchased(this@SplashActivity)) {
                MainActivity::class.java
            } else {
                TransLaunchFullAdsActivity::class.java
            }
            val intent = intent
            val type = intent.getStringExtra("click_type")
            val value = intent.getStringExtra("click_value")
            try {
                // Notification click data is forwarded only when both click_type and click_value
                // are present. Every start carries full_ads_type "Launch".
                if (type != null && value != null) {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            cls
                        ).putExtra("click_type", type)
                            .putExtra("click_value", value)
                            .putExtra(
                                "full_ads_type",
                                "Launch"
                            )
                    )
                    println(
                        "SplashActivityV3.appLaunch$type $value $cls"
                    )
                } else {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            cls
                        ).putExtra("full_ads_type", "Launch")
                    )
                }
            } catch (e: Exception) {
                Log.d("SplashActivityV3", "appLaunch: Exception  " + e.message)
                // If the first start throws, the activity is started again without the click
                // extras.
                startActivity(
                    Intent(
                        this@SplashActivity,
                        cls
                    ).putExtra("full_ads_type", "Launch")
                )
            }
            // Finishing removes the splash, so going back does not return to it.
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val id = v.id
            // Only the view with this id is handled.
            if (id == R.id.btnNoAdsFullVersionSplash) {
                // An unchecked or missing checkbox shows a toast. A checked box does nothing
                // unless this is still the first run.
                if (termsCheckBox != null && termsCheckBox!!.isChecked()) {
                    if (gcmPreferences != null && gcmPreferences!!.isFirsttime()) {
                        if (gcmPreferences != null) {
                            // Both the boolean flag and the string flag are cleared, so the string
                            // check in onViewLoaded cannot turn first run back on.
                            gcmPreferences?.setFirstTime(
                                false
                            )
                        };
                        if (gcmPreferences != null) {
                            gcmPreferences?.setFirsttimeString(
                                "false"
                            )
                        };
                        launchApp();
                    }
                } else {
                    Toast.makeText(
                        this@SplashActivity,
                        "Please accept term and condition ",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

/*
 * Shows a reward screen where the user claims a once-a-day coin bonus and then watches up to four
 * rewarded ads in a fixed order, each worth its own coin amount. The coin amounts come from the
 * '#'-separated string in Slave.ETC_5: the first entry is the daily bonus and the next four are
 * the ad rewards. All persistent state lives in GCMPreferences: coin totals, the daily claim flag
 * and time, the ad-window time, the renewal flag and the count of ads watched. onCreate reads that
 * state to pick which buttons and cards to show, and onClick updates it. Rewarded ads are handed
 * to AdsHelper through a RewardClaimHandler that knows which ad number was chosen.
 */
package engine.app.inapp

import ads.events.AdsHelper
import display.WindowHelper
import app.inapp.MultiCallbackHandler
import ads.PrefsHelper
import layout.DailyRewardLayout
import app.ads.AdsProvider
import com.galrifen.game.R
import app.inapp.DailyRewardTimer
import ads.AdController
import app.inapp.RewardClaimHandler
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import databinding.ViewBindings
import logging.AppEvents
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

/**
 * Handles taps for the close views, the daily button and the four ad buttons through one onClick,
 * which branches on the view id.
 */
class DailyRewardActivity : Activity(), View.OnClickListener {
    /**
     * Shows the coin total that was stored when the screen opened; it is set once in onCreate.
     */
    var coinsText: TextView? = null
    @JvmField var preferences: GCMPreferences? = null
    var closeIcon: ImageView? = null
    var closeLabel: TextView? = null
    /**
     * Holds the views onCreate needs again after setup; it is null until onCreate builds it, so
     * every access goes through ?.
     */
    @JvmField var binding: DailyRewardLayout? = null
    /**
     * After parsing, index 0 is the daily amount and indexes 1 to 4 are the amounts for ad cards 1
     * to 4, kept as the raw strings from the split.
     */
    @JvmField var rewardValues: ArrayList<String>? = null

    /**
     * Ranges over 0 to 4 and selects both the card layout and which ad button onClick will accept.
     */
    var watchedAdCount = INITIAL_STATE // rewarded ads watched so far
    @JvmField var claimHandler: Handler? = null
    @JvmField var watchAdHandler: Handler? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Adds the same amount to the purchased-coins total and to the user's coin balance.
     */
    fun addCoins(coins: Int) {
        // If preferences or the stored purchased total is null, the elvis return leaves the method
        // before either value is written, so the two totals are never updated one without the
        // other.
        preferences?.setCoinsPurchased(
            preferences?.getcoinsPurchased()?.plus(coins) ?: return
        )

        preferences?.getUserCoins()?.plus(coins)?.let {
            preferences?.setUserCoins(it)
        }
    }

    /**
     * Builds the layout, hides the system bars, fills in the reward amounts, then chooses the
     * daily-reward and ad-card states from saved preferences before adding a footer banner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent so that it can be checked view by view before it
        // becomes the content view.
        val rootView = this.layoutInflater.inflate(R.layout.reward_daily, null, false)

        // Looks up a required child view, failing with the id of the first missing one
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById(id, rootView) as T? ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        // Calls whose result is not kept only confirm that the view is present; a missing id
        // throws here, before any state is read.
        requireView<LinearLayout>(R.id.main_view)
        requireView<LinearLayout>(R.id.daily_layout)
        val dailyRewardButton = requireView<RelativeLayout>(R.id.getDailyReward)
        val dailyClaimedLayout = requireView<RelativeLayout>(R.id.daily_claimed_layout)
        requireView<AppCompatImageView>(R.id.capp_title1)
        requireView<RelativeLayout>(R.id.header_layout)
        requireView<LinearLayout>(R.id.coins_layout)
        requireView<LinearLayout>(R.id.rewards_layout)
        requireView<LinearLayout>(R.id.ad1_layout)
        val ad1Button = requireView<LinearLayout>(R.id.f_ad1_btn)
        val ad1Done = requireView<LinearLayout>(R.id.ad1_done)
        requireView<LinearLayout>(R.id.ad2_layout)
        val ad2Button = requireView<LinearLayout>(R.id.f_ad2_btn)
        val ad2Done = requireView<LinearLayout>(R.id.ad2_done)
        requireView<LinearLayout>(R.id.ad3_layout)
        val ad3Button = requireView<LinearLayout>(R.id.h_ad3_btn)
        val ad3Done = requireView<LinearLayout>(R.id.ad3_done)
        requireView<LinearLayout>(R.id.ad4_layout)
        val ad4Button = requireView<LinearLayout>(R.id.j_ad4_btn)
        val ad4Done = requireView<LinearLayout>(R.id.ad4_done)
        requireView<RelativeLayout>(R.id.ad_cards_layout)
        val ad1Card = requireView<RelativeLayout>(R.id.ad1_card)
        val ad2Card = requireView<RelativeLayout>(R.id.ad2_card)
        val ad3Card = requireView<RelativeLayout>(R.id.ad3_card)
        val ad4Card = requireView<RelativeLayout>(R.id.ad4_card)
        requireView<RelativeLayout>(R.id.top_bar)
        requireView<TextView>(R.id.close_btn)
        requireView<AppCompatTextView>(R.id.txt_coins)
        val dailyRewardAmount = requireView<TextView>(R.id.daily_reward_amount)
        val dailyClaimTime = requireView<TextView>(R.id.daily_claim_time)
        val ad1RewardAmount = requireView<TextView>(R.id.ad1_reward_amount)
        val ad2RewardAmount = requireView<TextView>(R.id.ad2_reward_amount)
        val ad3RewardAmount = requireView<TextView>(R.id.ad3_reward_amount)
        val ad4RewardAmount = requireView<TextView>(R.id.ad4_reward_amount)
        val watchAdTime = requireView<TextView>(R.id.watch_ad_time)
        requireView<TextView>(R.id.title_text)

        // The binding is built only from views that already passed requireView, so its fields
        // point at views in rootView.
        binding = DailyRewardLayout(
            rootView as RelativeLayout, dailyRewardButton, dailyClaimedLayout,
            ad1Button, ad1Done, ad2Button, ad2Done, ad3Button, ad3Done, ad4Button, ad4Done,
            ad1Card, ad2Card, ad3Card, ad4Card, dailyRewardAmount, dailyClaimTime,
            ad1RewardAmount, ad2RewardAmount, ad3RewardAmount, ad4RewardAmount, watchAdTime
        )
        // setContentView has to come before the findViewById calls below, because those search the
        // activity's window and not rootView.
        setContentView(rootView)

        // UI Setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the platform insets controller hides the status and navigation bars, and
            // a swipe shows them for a short time.
            val controller = window.insetsController
            controller?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            WindowHelper.enableEdgeToEdge(window)
        } else {
            // Older versions reach the same hidden-bars, swipe-to-show behaviour through the
            // androidx compat controller.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val decorView = window.decorView
            val insetsController = WindowInsetsControllerCompat(window, decorView)
            insetsController.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        // Initialize views
        coinsText = findViewById(R.id.txt_coins)
        // Preferences must exist before formatTimeLeft and the claim checks below run, because
        // formatTimeLeft may write to them.
        preferences = GCMPreferences(this)
        closeIcon = findViewById(R.id.capp_title1)
        closeLabel = findViewById(R.id.close_btn)

        coinsText?.text = preferences?.getUserCoins().toString()

        // Set click listeners
        closeIcon?.setOnClickListener(this)
        closeLabel?.setOnClickListener(this)
        binding?.dailyRewardButton?.setOnClickListener(this)
        binding?.ad1Button?.setOnClickListener(this)
        binding?.ad2Button?.setOnClickListener(this)
        binding?.ad3Button?.setOnClickListener(this)
        binding?.ad4Button?.setOnClickListener(this)

        //set rewards data

        rewardValues = ArrayList()
        // Parsing happens only when the string holds a '#'. Otherwise rewardValues stays an empty
        // list and the amount labels keep their layout text.
        if (!Slave.ETC_5.isNullOrEmpty() && Slave.ETC_5?.contains("#") == true) {
            // For example "10#20#30#40#50" gives a daily bonus of 10 and ad rewards of 20, 30, 40
            // and 50 coins.
            rewardValues = Slave.ETC_5?.split("#") as ArrayList<String>
            binding?.dailyRewardAmount?.text = getString(R.string.daily_reward_coins, rewardValues?.get(0))
            binding?.ad1RewardAmount?.text =
                getString(R.string.daily_reward_coins, rewardValues?.get(1))
            binding?.ad2RewardAmount?.text =
                getString(R.string.daily_reward_coins, rewardValues?.get(2))
            binding?.ad3RewardAmount?.text =
                getString(R.string.daily_reward_coins, rewardValues?.get(3))
            binding?.ad4RewardAmount?.text =
                getString(R.string.daily_reward_coins, rewardValues?.get(4))
        }
        //get time

        preferences?.getDailyRewardClaimedTime()
            ?.let { claimedTime ->
                val timeRemaining =
                    formatTimeLeft(claimedTime, true)
                // The flag is read after formatTimeLeft has run, because that call clears it once
                // 24 hours have passed. An expired claim therefore shows the claim button again on
                // this same visit.
                val isClaimed = preferences?.isDailyRewardClaimed()
                if (isClaimed == true) {
                    binding?.dailyRewardButton?.visibility = View.GONE
                    binding?.dailyClaimedLayout?.visibility = View.VISIBLE
                    binding?.dailyClaimTime?.text = getString(R.string.daily_claim_text, timeRemaining)

                    // After 60,000 ms the handler runs claimTimerTask on the main thread.
                    claimHandler = Handler(Looper.getMainLooper())
                    claimHandler?.postDelayed(claimTimerTask, 60000L)
                } else {
                    binding?.dailyRewardButton?.visibility = View.VISIBLE
                    binding?.dailyClaimedLayout?.visibility = View.GONE
                }
            }

        // The three-hour ad window follows the same order: formatTimeLeft may set the renewed flag
        // before it is read on the next line.
        preferences?.getWatchAddTime()?.let { claimedTime ->
            val timeRemaining = formatTimeLeft(claimedTime, false)
            val isClaimed = preferences?.isWatchAdRewardRenewed()
            // The stored count decides which card is current, and a missing value counts as no ads
            // watched.
            watchedAdCount = preferences?.getWatchedRewardedAdd() ?: INITIAL_STATE

            // Once the window is marked renewed, the cards go back to their starting layout and
            // the countdown text is hidden.
            if (isClaimed == true) {
                disableRewardButtons()
                binding?.watchAdTime?.visibility = View.GONE
            } else {
                binding?.watchAdTime?.visibility = View.VISIBLE
                binding?.watchAdTime?.text = getString(R.string.watch_ad_text, timeRemaining)

                watchAdHandler = Handler(Looper.getMainLooper())
                watchAdHandler?.postDelayed(watchAdTimerTask, 60000L)

                // For counts 1 to 3, cards up to the count show their done view and card count+1
                // is the only one at full opacity with the white_corner background. Count 4 marks
                // all four done and dims them all, and any other value, 0 included, uses
                // disableRewardButtons.
                when (watchedAdCount) {
                    1 -> {
                        binding?.ad2Card?.background = resources.getDrawable(R.drawable.white_corner, null)
                        binding?.ad1Button?.visibility = View.GONE
                        binding?.ad2Button?.visibility = View.VISIBLE
                        binding?.ad1Done?.visibility = View.VISIBLE
                        binding?.ad2Done?.visibility = View.GONE
                        binding?.ad1Card?.alpha = 0.5f
                        binding?.ad2Card?.alpha = 1f
                        binding?.ad3Card?.alpha = 0.5f
                        binding?.ad4Card?.alpha = 0.5f
                    }

                    2 -> {
                        binding?.ad3Card?.background = resources.getDrawable(R.drawable.white_corner, null)
                        binding?.ad1Button?.visibility = View.GONE
                        binding?.ad2Button?.visibility = View.GONE
                        binding?.ad3Button?.visibility = View.VISIBLE
                        binding?.ad1Done?.visibility = View.VISIBLE
                        binding?.ad2Done?.visibility = View.VISIBLE
                        binding?.ad3Done?.visibility = View.GONE
                        binding?.ad1Card?.alpha = 0.5f
                        binding?.ad2Card?.alpha = 0.5f
                        binding?.ad3Card?.alpha = 1f
                        binding?.ad4Card?.alpha = 0.5f
                    }

                    3 -> {
                        binding?.ad4Card?.background = resources.getDrawable(R.drawable.white_corner, null)
                        binding?.ad1Button?.visibility = View.GONE
                        binding?.ad2Button?.visibility = View.GONE
                        binding?.ad3Button?.visibility = View.GONE
                        binding?.ad4Button?.visibility = View.VISIBLE
                        binding?.ad1Done?.visibility = View.VISIBLE
                        binding?.ad2Done?.visibility = View.VISIBLE
                        binding?.ad3Done?.visibility = View.VISIBLE
                        binding?.ad4Done?.visibility = View.GONE
                        binding?.ad1Card?.alpha = 0.5f
                        binding?.ad2Card?.alpha = 0.5f
                        binding?.ad3Card?.alpha = 0.5f
                        binding?.ad4Card?.alpha = 1f
                    }

                    4 -> {
                        binding?.ad1Button?.visibility = View.GONE
                        binding?.ad2Button?.visibility = View.GONE
                        binding?.ad3Button?.visibility = View.GONE
                        binding?.ad4Button?.visibility = View.GONE
                        binding?.ad1Done?.visibility = View.VISIBLE
                        binding?.ad2Done?.visibility = View.VISIBLE
                        binding?.ad3Done?.visibility = View.VISIBLE
                        binding?.ad4Done?.visibility = View.VISIBLE
                        binding?.ad1Card?.alpha = 0.5f
                        binding?.ad2Card?.alpha = 0.5f
                        binding?.ad3Card?.alpha = 0.5f
                        binding?.ad4Card?.alpha = 0.5f
                    }

                    else -> disableRewardButtons()
                }
            }
        }

        // Add banner ad
        val bannerView =
            AdsHelper.getInstance()
                .getBannerFooter(this, "INAPP_PAGE", AdsProvider(4))
        // The banner is appended as the last child of main_view, below the content that is already
        // there.
        val topLayout: LinearLayout = this.findViewById(R.id.main_view)
        topLayout.addView(bannerView)
    }

    /**
     * Returns the time left in a window that began at claimedTime: 24 hours for the daily reward,
     * 3 hours for the ad sequence. When the window has run out it updates the matching preference
     * flag as a side effect and returns "0h".
     */
    fun formatTimeLeft(claimedTime: Long, isDailyRewardClaimed: Boolean): String {
        val hoursDuration = if (isDailyRewardClaimed) {
            24 //daily reward time left
        } else {
            3 // rewarded ad time left
        }

        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - claimedTime
        // This is the window length in milliseconds: 86,400,000 for 24 hours and 10,800,000 for 3
        // hours.
        val oneDayInMillis = hoursDuration * 60 * 60 * 1000

        // Once the window has passed, the daily claim is cleared so it can be taken again, or the
        // ad sequence is marked renewed.
        return if (timeDifference >= oneDayInMillis) {
            if (isDailyRewardClaimed) {
                preferences?.setDailyRewardClaimed(false)
            } else {
                preferences?.setWatchAdRewardRenewed(true)
            }
            "0h"
        } else {
            // For example, a daily claim made 22h30m ago leaves 5,400,000 ms, which formats as "1h
            // 30m".
            val timeLeftMs = oneDayInMillis - timeDifference
            // Integer division drops partial hours, and the modulo keeps only the minutes left
            // over after whole hours.
            val hours = (timeLeftMs / (1000 * 60 * 60)).toInt()
            val minutes = ((timeLeftMs / (1000 * 60)) % 60).toInt()
            "${hours}h ${minutes}m".also {
                println("Time left: $it")
            }
        }
    }

    /**
     * Both timer tasks are created when the activity object is built, so they already exist when
     * onCreate posts them; 0 and 1 tell the daily timer apart from the ad timer.
     */
    val claimTimerTask = DailyRewardTimer(0, this)
    val watchAdTimerTask = DailyRewardTimer(1, this)

    /**
     * Puts the cards in the starting layout: card 1 gets the white_corner background and shows its
     * button with its done view hidden, and buttons 2 to 4 are drawn at half opacity.
     */
    fun disableRewardButtons() {
        val unavailableColor = R.drawable.white_corner
        binding?.ad1Card?.background = resources.getDrawable(unavailableColor, null)
        binding?.ad1Button?.visibility = View.VISIBLE
        binding?.ad2Button?.alpha = 0.5f
        binding?.ad3Button?.alpha = 0.5f
        binding?.ad4Button?.alpha = 0.5f
        binding?.ad1Done?.visibility = View.GONE
    }

    /**
     * Shown when a rewarded-ad button is tapped without a network connection.
     */
    fun showErrorToast() {
        Toast.makeText(this, getString(R.string.daily_reward_limit_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each ad button only leads to an ad when the network is up. Buttons 2 to 4 also need
     * watchedAdCount to equal the previous ad's number, so taps out of order do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_btn, R.id.capp_title1 -> finish()

            // The claim flag and timestamp are saved before the coins are added, which starts the
            // 24-hour window from this tap; with no daily amount configured the tap does nothing.
            R.id.getDailyReward -> {
                AppEvents.logEvent(this, "FIREBASE_INAPP_ITEM_DAILY_REWARD")
                if (rewardValues.isNullOrEmpty()) return

                preferences?.setDailyRewardClaimed(true)
                preferences?.setDailyRewardClaimedTime(System.currentTimeMillis())
                Log.d("DailyRewardActivity", "onClick A13 : >>" + rewardValues?.get(0)?.toInt())
                Toast.makeText(this, getString(R.string.congrats_text, rewardValues?.get(0)?.toInt()), Toast.LENGTH_SHORT).show()
                // The coins are added, and the screen closes, only when a first reward value is
                // present.
                rewardValues?.get(0)?.let {
                    addCoins(it.toInt())
                    finish()
                }
            }

            // Ad 1 has no count check, so it can be requested whenever the network is available.
            R.id.f_ad1_btn -> {
                AppEvents.logEvent(this, "FIREBASE_INAPP_ITEM_REWARDED_ADD1")
                if (!PrefsHelper.isNetworkAvailable(this)) {
                    showErrorToast()
                } else {
                    showRewardedAd(1)
                }
            }

            R.id.f_ad2_btn -> {
                AppEvents.logEvent(this, "FIREBASE_INAPP_ITEM_REWARDED_ADD2")
                if (!PrefsHelper.isNetworkAvailable(this)) {
                    showErrorToast()
                } else {
                    if (watchedAdCount == 1) {  // Sequential check
                        showRewardedAd(2)
                    }
                }
            }

            R.id.h_ad3_btn -> {
                AppEvents.logEvent(this, "FIREBASE_INAPP_ITEM_REWARDED_ADD3")
                if (!PrefsHelper.isNetworkAvailable(this)) {
                    showErrorToast()
                } else {
                    if (watchedAdCount == 2) {  // Sequential check
                        showRewardedAd(3)
                    }
                }
            }

            R.id.j_ad4_btn -> {
                AppEvents.logEvent(this, "FIREBASE_INAPP_ITEM_REWARDED_ADD4")
                if (!PrefsHelper.isNetworkAvailable(this)) {
                    showErrorToast()
                } else {
                    if (watchedAdCount == 3) {  // Sequential check
                        showRewardedAd(4)
                    }
                }
            }
        }
    }

    /**
     * One RewardClaimHandler, which knows the ad number, is passed to both callback wrappers, so
     * both report against the same chosen ad.
     */
    fun showRewardedAd(adNumber: Int) {
        val rewardHandler = RewardClaimHandler(adNumber, this)
        AdsHelper.getInstance().showRewardedVideo(
            this,
            "Daily_Reward_Page",
            AdController(rewardHandler, 0),
            MultiCallbackHandler(rewardHandler, 1)
        )
    }

    /**
     * Removes the pending countdown refreshes, so they do not run on, or hold, a closed screen.
     */
    override fun onDestroy() {
        claimHandler?.removeCallbacks(claimTimerTask)
        watchAdHandler?.removeCallbacks(watchAdTimerTask)
        super.onDestroy()
    }
}

/*
 * Shows a purchase screen that splits the billing catalogue from BillingResponseHandler into a top
 * plan list and a bottom coin-pack list, starts purchases through BillingHelper, and handles the
 * results it gets back through BillingUpdateListener. A click reaches onBillingItemClicked, which
 * either sends the selected top row to purchaseItemAt and startPurchase or builds a one-time INAPP
 * purchase for a coin pack; both paths first report an "Attempt". Success callbacks credit coins,
 * store plan flags through PreferenceManager, copy them into the static Slave fields and show a
 * confirmation dialog, while failure callbacks clear those flags. The fields selectedBilling,
 * inAppPurchase, attemptPending and purchaseHandled carry the purchase in flight from the click to
 * the callback, so each result is read against whichever item was clicked last.
 */
package engine.app.inapp

import preference.PreferenceManager
import app.billing.ui.ScrollRunnable
import display.WindowHelper
import app.inapp.BillingClickListener
import app.inapp.BillingHelper
import app.inapp.BillingPageChangeListener
import app.inapp.DialogDismissListener
import app.listener.BillingUpdateListener
import appopen.AppOpenAdsHandler
import ads.PrefsHelper
import app.inapp.PurchaseItemBuilder
import network.ServiceRequest
import app.billing.ui.SpacingItemDecoration
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import logging.AppEvents
import engine.app.fcm.GCMPreferences
import engine.app.rest.request.DataRequest
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.DataHubHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import app.inapp.ExperimentReportCallback
import app.inapp.PurchaseReportCallback
import app.billing.ui.BillingListAdapter
import app.billing.ui.BillingListAdapterNew
import app.billing.ui.BillingPagerAdapter
import ads.events.AdsHelper
import app.billing2.InAppBillingHandler
import app.ads2.EngineAdsHelper
import permissions.ReceiverPermissions
import com.galrifen.game.R

class BillingListActivityNew : Activity(), View.OnClickListener, BillingUpdateListener {

    var bottomTrialText: TextView? = null

    var backButton: ImageView? = null

    var closeButton: ImageView? = null

    var termsButton: TextView? = null

    /**
     * Item of the purchase in flight, set on click by onBillingItemClicked or purchaseItemAt. The
     * success, failure and dialog code read its product_id and offer texts, and onDestroy resets
     * it to null.
     */
    var selectedBilling: Billing? = null

    /**
     * Read from the "Billing_PageId" extra in onCreate and sent as the page id of experiment
     * reports; it is null when the extra is absent.
     */
    var billingPageId: String? = ""

    @JvmField
    var titleText: TextView? = null

    /**
     * True while a bottom-list coin pack is being bought and set false by startPurchase. It
     * decides whether the success and failure callbacks match results against selectedBilling, and
     * whether the dialog announces coins or a plan.
     */
    var inAppPurchase: Boolean = false

    /**
     * Stores the plan flags; after each write the matching Slave IS_* field is reloaded from its
     * SharedPreferences.
     */
    var subscriptionPrefs: PreferenceManager? = null

    /**
     * Set when an "Attempt" is reported. onPurchaseCanceled reports "UserCancel" only while it is
     * set and then clears it, so one attempt yields at most one cancel report.
     */
    var attemptPending: Boolean = false

    var billingManager: BillingHelper? = null

    @JvmField
    var subscriptionLayout: ConstraintLayout? = null

    var privacyButton: TextView? = null

    /**
     * Offer text of the last top-list item chosen in purchaseItemAt, shown in bold as the plan
     * name in the success dialog; coin-pack clicks leave it unchanged.
     */
    var offerText: String? = null

    /**
     * Holds the coin totals: the purchased count and the wallet balance shown in coinsText.
     */
    var preferences: GCMPreferences? = null

    /**
     * At most the first two catalogue entries, filled in onCreate; purchaseItemAt indexes it with
     * the top adapter's selected position.
     */
    @JvmField
    var topBillingItems: ArrayList<Billing>? = null

    /**
     * Its selectedPosition decides which top item a subscription click buys; it stays null when
     * the catalogue is empty.
     */
    var topAdapter: BillingListAdapterNew? = null

    var topTrialText: TextView? = null

    var manageSubsButton: TextView? = null

    /**
     * Catalogue entries from the third one on; a coin-pack click indexes it directly with the
     * clicked position.
     */
    var bottomBillingItems: ArrayList<Billing>? = null

    var rewardButton: TextView? = null

    var actionButton: TextView? = null

    var introPager: ViewPager? = null

    @JvmField
    var planLayout: RelativeLayout? = null

    /**
     * Guards the coin-pack branch of onPurchaseSuccess, so coins for the selected product are
     * credited once per activity instance; only onDestroy sets it back to false.
     */
    var purchaseHandled: Boolean = false

    @JvmField
    var rewardLayout: RelativeLayout? = null

    /**
     * Shows the coin balance, refreshed from preferences in onResume; addCoins parses its current
     * text as the base for the new balance.
     */
    var coinsText: TextView? = null
    /**
     * One indicator dot per intro page, built in onCreate with the first dot drawn active.
     */
    @JvmField
    var dotViews: Array<ImageView?>? = null
    var dotsContainer: LinearLayout? = null
    var skipButton: TextView? = null
    /**
     * Read from the "FromSplash" extra, where "true" shows the close button instead of back. The
     * intro layout is chosen whenever the value is not "false", and that includes null when the
     * extra is missing.
     */
    var fromSplash: String? = "false"

    /**
     * Sends a purchase report to the server. When Slave.INAPP_EXPERIMENT_STATUS equals "true"
     * (ignoring case), it first sends an experiment report carrying the Slave experiment id, type
     * and banner id plus billingPageId. Each request goes out only if its ServiceRequest.isReady()
     * returns true; otherwise it is skipped and no retry follows.
     */
    fun reportInAppEvent(productId : String?, status : String?) {

        val fullLog = StringBuilder("")

        fullLog.append("response INApp reporting calling purchase..")
        fullLog.append(status)
        fullLog.append("  ")
        fullLog.append(Slave.INAPP_EXPERIMENT_STATUS)
        fullLog.append("  ")
        fullLog.append(productId)

        println(fullLog.toString())

        // The match is case-sensitive, so only the exact status "Attempt" arms the later cancel
        // report.
        if(status!=null && status.equals("Attempt")){
            attemptPending = true
        }

        if(Slave.INAPP_EXPERIMENT_STATUS!=null && Slave.INAPP_EXPERIMENT_STATUS.equals("true",ignoreCase = true)){
            DataHubPreference(this)
            DataHubHandler()
            DataHubConstant(this)
            GCMPreferences(this)
            applicationContext
            val pageId = billingPageId
            val experimentType = Slave.INAPP_EXPERIMENT_TYPE
            val experimentBannerId = Slave.INAPP_EXPERIMENT_BANNERID
            val experimentId = Slave.INAPP_EXPERIMENT_ID
            val request = DataRequest()
            val experimentRequest = ServiceRequest(this, ExperimentReportCallback(), 9)
            val params = experimentRequest.params
            params.productId = productId
            params.experimentId = experimentId
            params.experimentType = experimentType
            params.bannerId = experimentBannerId
            params.status = status
            params.pageId = pageId
            if (experimentRequest.isReady()) {
                params.execute(experimentRequest.experimentApi, request, experimentRequest.listener)
            }
        }
        DataHubPreference(this)
        DataHubHandler()
        DataHubConstant(this)
        GCMPreferences(this)
        applicationContext
        val request = DataRequest()
        // The purchase report is sent for every status, whatever the experiment flag says.
        val reportRequest = ServiceRequest(this, PurchaseReportCallback(11), 8)
        val params = reportRequest.params
        params.productId = productId
        params.reportStatus = status
        if (reportRequest.isReady()) {
            params.execute(reportRequest.reportApi, request, reportRequest.listener)
        }
    }

    /**
     * Entry point for both lists. With isSubscription true it buys the row selected in topAdapter
     * and ignores position; with false it buys the coin pack at position in bottomBillingItems.
     * Without a network it only shows a toast and returns.
     */
    fun onBillingItemClicked(position: Int, isSubscription: Boolean) {
        Log.d("BillingListActivityNew", "onBillingItemClicked A13 : " + isSubscription + " " + position)
        if (!PrefsHelper.isNetworkAvailable(this@BillingListActivityNew)) {
            Toast.makeText(
                this@BillingListActivityNew,
                getString(R.string.no_internet),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (isSubscription) {
            for (billing in BillingResponseHandler.getInstance().getBillingResponse()) {
                when (billing.billing_type ?: continue) {
                    "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) Slave.IS_WEEKLY
                    "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) Slave.IS_MONTHLY
                    "quarterly" -> if (!Slave.IS_PRO) Slave.IS_QUARTERLY
                    "halfYear" -> Slave.IS_HALFYEARLY
                    "yearly" -> Slave.IS_YEARLY
                    else -> {}
                }
            }

            AppEvents.logEvent(this@BillingListActivityNew, "ATTEMPT_SUBS_BTN_CLICK")
            // When the catalogue was empty, topAdapter is null and the click does nothing.
            // purchaseItemAt needs a valid index into topBillingItems, so the adapter must have a
            // row selected.
            if (topAdapter != null) {
                purchaseItemAt(topAdapter!!.selectedPosition)
            }
        } else {
            AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_COINS_1")
            // position must be a valid index into bottomBillingItems; the clicked adapter position
            // is expected here.
            val billing = bottomBillingItems!![position]
            this.selectedBilling = billing
            val coins: String = billing.product_id
            Log.d("BillingListActivityNew", "onPurchaseSuccess helloworld : >>> 00 >>$coins $coins")
            Log.d("BillingListActivityNew", "onBillingItemClicked A13 : 11")
            // Marks the flow as a coin purchase before reporting and launching, so the callbacks
            // take the coin branch and match against selectedBilling.
            inAppPurchase = true
            reportInAppEvent(coins, "Attempt")
            // Builds a one-item INAPP list, and the same product id is set on billingManager
            // before the flow starts.
            val itemBuilder = PurchaseItemBuilder(1)
            itemBuilder.productId = coins
            itemBuilder.productType = BillingClient.ProductType.INAPP
            val arrayListItems = arrayListOf(itemBuilder.build())
            // Each step is skipped while billingManager is null; onCreate creates it.
            if (billingManager != null) {
                billingManager!!.productID = coins
            }
            if (billingManager != null) {
                billingManager!!.isInApp = true
            }
            if (billingManager != null) {
                billingManager!!.initiatePurchaseFlow(BillingClient.ProductType.INAPP, arrayListItems, false)
            }
        }
    }

    /**
     * Receives the completed purchases. The list is cast to Purchase, so an element of another
     * type throws ClassCastException when it is read. For a coin pack, only a purchase whose skus
     * contain selectedBilling's product id is credited, with product_offer_text times
     * purchase.quantity: offer text "100" and quantity 3 add 300 coins. For a plan,
     * product_offer_sub_text is added once and every sku is reported as "Success".
     */
    override fun onPurchaseSuccess(purchaseItems: kotlin.collections.ArrayList<*>?) {
        AppEvents.logEvent(this@BillingListActivityNew, "PURCHASE_SUCCESSFULL")
        Log.d("BillingListActivityNew", "onPurchaseSuccess A13 : >>> suceess")
        val pitems = purchaseItems as ArrayList<Purchase>

        for (purchase in pitems) {
            if (inAppPurchase) {
                val itemOfferText = selectedBilling?.product_offer_text.toString()

                Log.d(
                    "BillingListActivityNew",
                    "onPurchaseSuccess A13 : >>>" + selectedBilling?.product_offer_text + " " + purchaseHandled + " " + purchase.skus
                )

                if (purchase.skus.contains(selectedBilling?.product_id) && !purchaseHandled) {
                    purchaseHandled = true
                    Log.d(
                        "BillingListActivityNew",
                        "onPurchaseSuccess A13 : >>> one time run ==" + selectedBilling?.product_offer_text + " " + selectedBilling?.product_id
                    )
                    // The offer text must be a decimal integer, or parseInt throws
                    // NumberFormatException.
                    val coinsInt = Integer.parseInt(itemOfferText)
                    addCoins(coinsInt * purchase.quantity)
                    reportInAppEvent(selectedBilling?.product_id.toString(), "Success")
                    applyPurchaseEntitlement(purchase)
                }
            } else {
                // toString() turns a missing selectedBilling or sub text into "null", which
                // parseInt rejects; the sub text must be a whole number.
                val coinsInt = Integer.parseInt(selectedBilling?.product_offer_sub_text.toString())
                addCoins(coinsInt)
                for (productId in purchase.skus) {
                    reportInAppEvent(productId, "Success")
                }
            }
            // Grant entitlement to the user.
            applyPurchaseEntitlement(purchase)
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")

    }

    /**
     * The analytics event is logged on every cancel, but a server cancel report goes out only for
     * a pending attempt.
     */
    override fun onPurchaseCanceled(productId: String) {
        AppEvents.logEvent(this@BillingListActivityNew, "PURCHASE_USER_CANCELED")
        if (attemptPending) {
            attemptPending = false
            reportInAppEvent(productId, "UserCancel")
        }
    }

    /**
     * Buys a top-list plan only when none of the Slave flags checked for its type is already set.
     * The checks treat pro, yearly, halfYear, quarterly, monthly and weekly as ranked from highest
     * to lowest, so a "monthly" click with IS_YEARLY true only records offerText and
     * selectedBilling. A "free" item is bought only while Slave.hasPurchased returns false. A null
     * billing_type returns early and any other type matches no branch, so neither starts a
     * purchase.
     */
    fun purchaseItemAt(position: Int) {
        Log.d("BillingListActivityNew", "onBillingItemClicked A13 : 22")
        // position must be a valid index into topBillingItems, or this throws.
        val billing = topBillingItems!![position]
        offerText = billing.product_offer_text
        this.selectedBilling = billing
        Log.d("BillingListActivity", "helloworld" + billing.billing_type + " " + position)
        when (billing.billing_type ?: return
        ) {
            "weekly" ->
                if (!Slave.IS_PRO && !Slave.IS_YEARLY
                    && !Slave.IS_HALFYEARLY
                    && !Slave.IS_QUARTERLY
                    && !Slave.IS_MONTHLY
                    && !Slave.IS_WEEKLY
                ) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_WEEKLY")
                    startPurchase(billing)
                }

            "monthly" ->
                if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY
                    && !Slave.IS_MONTHLY) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_MONTHLY")
                    startPurchase(billing)
                }

            "quarterly" ->
                if (!Slave.IS_PRO && !Slave.IS_YEARLY
                    && !Slave.IS_HALFYEARLY
                    && !Slave.IS_QUARTERLY
                ) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_QUARTERLY")
                    startPurchase(billing)
                }

            "yearly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_YEARLY")
                startPurchase(billing)
            }

            "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                AppEvents.logEvent(
                    this@BillingListActivityNew,
                    "BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY"
                )
                startPurchase(billing)
            }

            "free" ->
                if (!Slave.hasPurchased(this@BillingListActivityNew)) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_ITEM_CLICK_FREE")
                    startPurchase(billing)
                }
        }
    }

    /**
     * Clears every plan type found in the catalogue by writing false through subscriptionPrefs and
     * reloading the matching Slave flag from the same preferences. It then reports "Failed":
     * during a plan purchase for every product id in the list, during a coin purchase only for the
     * id that matches selectedBilling, and then at most once.
     */
    override fun onPurchaseFailed(purchaseItems: kotlin.collections.ArrayList<*>?) {
        AppEvents.logEvent(this@BillingListActivityNew, "PURCHASE_FAILED")
        for (items in BillingResponseHandler.getInstance().getBillingResponse()) {
            when (items.billing_type ?: continue) {
                "weekly" -> {
                    subscriptionPrefs!!.setWeekly(false)
                    // Slave.IS_WEEKLY is reloaded from the stored "is_weekly" key rather than
                    // assigned directly; the other types below follow the same pattern with their
                    // own keys.
                    Slave.IS_WEEKLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_weekly", false)
                }

                "monthly" -> {
                    subscriptionPrefs!!.setMonthly(false)
                    Slave.IS_MONTHLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_monthly", false)
                }

                "quarterly" -> {
                    subscriptionPrefs!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_quarterly", false)
                }

                "halfYear" -> {
                    subscriptionPrefs!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_halfyearly", false)

                }

                "yearly" -> {
                    subscriptionPrefs!!.setYearly(false)
                    Slave.IS_YEARLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_yearly", false)
                }
            }
        }

        // The failure list is cast to product id strings; an element of another type throws when
        // it is read.
        val items = purchaseItems as ArrayList<String>
        for (productId in items) {
            if (!inAppPurchase) {
                reportInAppEvent(productId, "Failed")
            } else if (productId == selectedBilling?.product_id) {
                reportInAppEvent(productId, "Failed")
                break
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Switches to plan mode (inAppPurchase false) and reports the attempt before launching. A
     * "pro" billing type, matched ignoring case, is bought as a one-time INAPP product and every
     * other type as a SUBS subscription. product_id and billingManager must be non-null, or the !!
     * throws.
     */
    fun startPurchase(billing: Billing) {
        inAppPurchase = false
        reportInAppEvent(billing.product_id!!, "Attempt")
        if (billing.billing_type.equals("pro", ignoreCase = true)) {
            val itemBuilder = PurchaseItemBuilder(1)
            itemBuilder.productId = billing.product_id
            itemBuilder.productType = BillingClient.ProductType.INAPP
            val arrayListItems = arrayListOf(itemBuilder.build())
            billingManager!!.productID = billing.product_id
            billingManager!!.initiatePurchaseFlow(BillingClient.ProductType.INAPP, arrayListItems, false)
        } else {
            val itemBuilder = PurchaseItemBuilder(1)
            itemBuilder.productId = billing.product_id
            itemBuilder.productType = BillingClient.ProductType.SUBS
            val arrayListItems = arrayListOf(itemBuilder.build())
            billingManager!!.productID = billing.product_id
            billingManager!!.initiatePurchaseFlow(BillingClient.ProductType.SUBS, arrayListItems, false)
        }

    }

    /**
     * Walks the catalogue in order. For the first plan entry whose product id is among the
     * purchase's skus, it stores the flag, refreshes the Slave field, shows the success dialog and
     * stops. A "pro" entry ends the walk as soon as it is reached and shows the dialog with that
     * entry's own product id, without checking the skus.
     */
    fun applyPurchaseEntitlement(purchase: Purchase) {
        AppEvents.logEvent(this@BillingListActivityNew, "SET_PURCHASEDATA")
        val productIds = purchase.skus
        // Only the first matching billing item is granted.
        for (items in BillingResponseHandler.getInstance().getBillingResponse()) {
            when (items.billing_type ?: continue) {
                "weekly" -> if (productIds.contains(items.product_id)) {
                    subscriptionPrefs!!.setWeekly(true)
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_WEEKLY_SUCCESS")
                    Slave.IS_WEEKLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_weekly", false)
                    showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)
                    break
                }

                "monthly" -> if (productIds.contains(items.product_id)) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_MONTHLY_SUCCESS")
                    subscriptionPrefs!!.setMonthly(true)
                    Slave.IS_MONTHLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_monthly", false)
                    showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)
                    break
                }

                "quarterly" -> if (productIds.contains(items.product_id)) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_QUARTERLY_SUCCESS")
                    subscriptionPrefs!!.setQuarterly(true)
                    Slave.IS_QUARTERLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_quarterly", false)
                    showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)
                    break
                }

                "halfYear" -> if (productIds.contains(items.product_id)) {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_HALFYEARLY_SUCCESS")
                    subscriptionPrefs!!.setHalfYearly(true)
                    Slave.IS_HALFYEARLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_halfyearly", false)
                    showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)
                    break
                }

                "yearly" ->
                    if (productIds.contains(items.product_id)) {
                        AppEvents.logEvent(this@BillingListActivityNew, "BILLING_YEARLY_SUCCESS")
                        subscriptionPrefs!!.setYearly(true)
                        Slave.IS_YEARLY = (subscriptionPrefs!!.preferences as SharedPreferences).getBoolean("is_yearly", false)
                        showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)
                        break
                }

                "pro" -> {
                    AppEvents.logEvent(this@BillingListActivityNew, "BILLING_COIN_1_SUCCESS")
                    showPurchaseSuccessDialog(purchase.quantity, items.product_id!!, inAppPurchase)

                    break
                }
            }
        }
    }

    /**
     * Adds newCoins to two totals: the purchased count in GCMPreferences, and the wallet balance,
     * which is worked out from the number currently shown in coinsText rather than read back from
     * preferences. For example, a shown balance of 250 plus 100 new coins stores userCoins 350.
     * The shown text must parse as an integer; a null coinsText gives "null", and parseInt throws
     * on it.
     */
    fun addCoins(newCoins: Int) {
        var totalCOins: Int? = preferences?.getcoinsPurchased()
        totalCOins = totalCOins?.plus(newCoins)
        preferences?.setCoinsPurchased(totalCOins ?: 0)

        val purchasedCoins: String = coinsText?.text.toString()
        val purchasedCoinsInt: Int = Integer.parseInt(purchasedCoins) + newCoins
        preferences?.userCoins = purchasedCoinsInt
    }

    /**
     * Builds a dialog that cannot be cancelled, has no title and sits on a transparent background,
     * and greets the user by app name with any "#" removed. For a plan it announces offerText and
     * calls initializeBilling on a new InAppBillingHandler. For a coin pack it replaces the text
     * with product_offer_text times quantity, so "50" and quantity 2 announce 100 coins.
     */
    fun showPurchaseSuccessDialog(quantity: Int, productId: String, isInApp: Boolean) {


        val dialog: Dialog =
            Dialog(this@BillingListActivityNew, R.style.Theme_Dialog_CustomTransparent)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_subscription_success)

        AppEvents.logEvent(this@BillingListActivityNew, "BILLING_AFTER_PURCHASE_SUCCESS_$productId")
        val title: TextView = dialog.findViewById(R.id.subscriptionSuccesTitle)
        val description: TextView = dialog.findViewById(R.id.subscriptionSuccesDescription)


        // getAppname must not return null here, because the !! below throws on it.
        val appName = DataHubPreference(this@BillingListActivityNew).getAppname()
        title.setText(
            Html.fromHtml(
                "<b>" + StringBuilder().append(
                    if (appName!!.contains("#")) appName.replace(
                        "#",
                        ""
                    ) else appName
                ).append("</b>").toString() + " User,"
            )
        )
        description.setText(
            Html.fromHtml("You have been upgraded to <b>$offerText</b> successfully.")
        )

        val yes = dialog.findViewById<LinearLayout>(R.id.yesBtn)
        val no = dialog.findViewById<LinearLayout>(R.id.noBtn)
        val okBtn = dialog.findViewById<TextView>(R.id.okBtn)

        if (isInApp) {
            // Null when selectedBilling or its offer text is missing, and the template then shows
            // "null"; toInt throws on text that is not a number.
            val coins: Int? = selectedBilling?.product_offer_text?.toInt()?.times(quantity)

            description.setText(
                "$coins coins added to your wallet.It may take some time to update coins value."
            )

            okBtn!!.text = "Ok"
        } else {
            okBtn!!.text = "Ok"
            InAppBillingHandler(this@BillingListActivityNew).initializeBilling()
        }

        yes.setOnClickListener(DialogDismissListener(dialog, this@BillingListActivityNew, 0))
        no.setOnClickListener(DialogDismissListener(dialog, this@BillingListActivityNew, 1))
        // Android rejects a dialog shown after its activity's window is gone, so the dialog is
        // skipped when the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun onBackPressed() {
        // -1 is Activity.RESULT_OK, set before finishing so the caller receives it.
        setResult(-1)
        finish()
        super.onBackPressed()
    }

    /**
     * Handles the header and footer buttons. The three actions that open an external viewer
     * (manage subscriptions, privacy, terms) first set AppOpenAdsHandler.showAllowed to false.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backBtn, R.id.closeBtn -> {
                AppEvents.logEvent(this@BillingListActivityNew, "BILLING_PAGE_EXIT")
                // Back and close both end the screen with RESULT_OK (-1), the same as the system
                // back key.
                setResult(-1)
                finish()
            }
            R.id.rewardBtn, R.id.dailoRewardLayout -> startActivity(
                Intent(
                    this@BillingListActivityNew,
                    DailyRewardActivity::class.java
                )
            )
            R.id.manageSubsButton -> {
                AppEvents.logEvent(this@BillingListActivityNew, "BILLING_MANAGE_SUBS_CLICK")
                AppOpenAdsHandler.showAllowed = false
                // An exception from opening the Play Store subscriptions page is only logged, and
                // the screen stays open.
                try {
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
                }
            }
            R.id.privacy_btn -> {
                AppEvents.logEvent(this@BillingListActivityNew, "INAPP_PRIVACY_POLICY")
                // Whitespace and control characters (every char up to ' ') are trimmed from both
                // ends before the string is parsed as a Uri.
                val privacyUrl = Slave.ABOUTDETAIL_PRIVACYPOLICY.trim { it <= ' ' }
                AppOpenAdsHandler.showAllowed = false
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(privacyUrl)))
            }
            R.id.terms_btn -> {
                AppEvents.logEvent(this@BillingListActivityNew, "INAPP_TERMS_CONDITION")
                val termsUrl = Slave.ABOUTDETAIL_TERM_AND_COND.trim { it <= ' ' }
                AppOpenAdsHandler.showAllowed = false
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(termsUrl)))
            }
        }
    }

    /**
     * Hides the system bars, reads the launch extras, binds the views, splits the catalogue and
     * wires both lists. It then picks one of two layouts: the intro pager with action and skip
     * buttons when Slave.IS_YEARLY is false and fromSplash is not "false", or otherwise the plan
     * list with the title and reward views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_list_new)

        AppEvents.logEvent(this@BillingListActivityNew, "SHOW_BILLING_PAGE")

        // Use EdgeToEdgeHelper for proper edge-to-edge handling on Android 11+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Hide status bar and navigation bar
            val windowInsetsController = window.insetsController
            // When insetsController is null the bars are not hidden, but edge-to-edge handling
            // still applies.
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            // Apply proper edge-to-edge handling
            WindowHelper.enableEdgeToEdge(window)
        } else {
            // For older versions, use immersive mode
            WindowCompat.setDecorFitsSystemWindows(
                window,
                false
            )
            WindowCompat.getInsetsController(
                window,
                window.decorView
            )?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        val intent: Intent? = intent
        if(packageName!=null) {
            if (intent != null) {
                intent.getBooleanExtra("isShowBackArrow", false)
                // Either extra may be absent, which leaves fromSplash or billingPageId null.
                fromSplash = intent.getStringExtra("FromSplash")
                billingPageId = intent.getStringExtra("Billing_PageId")
            }
        }

        Log.d("TAG", "openBillingActivity: >>>> billing page $billingPageId")

        titleText = findViewById(R.id.titleText_idiom)
        coinsText = findViewById(R.id.coinsText)
        rewardLayout = findViewById(R.id.dailoRewardLayout)
        preferences = GCMPreferences(this@BillingListActivityNew)
        subscriptionPrefs = PreferenceManager(this@BillingListActivityNew)
        topTrialText = findViewById(R.id.topTrialText)
        bottomTrialText = findViewById(R.id.bottomTrialText)
        backButton = findViewById(R.id.backBtn)
        closeButton = findViewById(R.id.closeBtn)
        rewardButton = findViewById(R.id.rewardBtn)
        manageSubsButton = findViewById(R.id.manageSubsButton)

        privacyButton = findViewById(R.id.privacy_btn)
        termsButton = findViewById(R.id.terms_btn)

        manageSubsButton?.setVisibility(View.VISIBLE)
        planLayout = findViewById(R.id.bottomPlanLayout)
        subscriptionLayout = findViewById(R.id.subscriptionLayout)
        introPager = findViewById(R.id.productIntroPager)
        dotsContainer = findViewById(R.id.dotsLayout)
        skipButton = findViewById(R.id.skipButton_new)
        actionButton = findViewById(R.id.actionButton)

        if (fromSplash == "true") {
            closeButton?.setVisibility(View.VISIBLE)
            backButton?.setVisibility(View.GONE)
        } else {
            closeButton?.setVisibility(View.GONE)
            backButton?.setVisibility(View.VISIBLE)
        }

        // The first two billing items go to the top list, the rest to the bottom list.
        val billingItems = BillingResponseHandler.getInstance().getBillingResponse()
        topBillingItems = ArrayList<Billing>()
        bottomBillingItems = ArrayList<Billing>()
        val len = billingItems.size
        for (i in 0 until len) {
            if (i < 2) {
                topBillingItems?.add(billingItems[i])
            } else {
                bottomBillingItems?.add(billingItems[i])
            }
        }
        Log.d("BillingListActivityNew", "onCreate A13 : >>>> <<<" + Slave.INAPP_TOP_TITLE)

        // Passes this activity, which implements BillingUpdateListener, for both constructor
        // arguments.
        billingManager = BillingHelper(this@BillingListActivityNew, this@BillingListActivityNew)
        rewardLayout?.setOnClickListener(this@BillingListActivityNew)
        backButton?.setOnClickListener(this@BillingListActivityNew)
        closeButton?.setOnClickListener(this@BillingListActivityNew)

        rewardButton?.setOnClickListener(this@BillingListActivityNew)
        manageSubsButton?.setOnClickListener(this@BillingListActivityNew)
        privacyButton?.setOnClickListener(this@BillingListActivityNew)
        termsButton?.setOnClickListener(this@BillingListActivityNew)

        val bottomRecyclerView = findViewById<RecyclerView>(R.id.bottomProductRecyclerView)
        // The bottom coin-pack list scrolls horizontally, and the top plan list below scrolls
        // vertically.
        bottomRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        bottomRecyclerView.addItemDecoration(

            SpacingItemDecoration(
            )
        )

        val topRecyclerView = findViewById<RecyclerView>(R.id.topProductRecyclerView)
        topRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        // Runs a ScrollRunnable on the top list after 2000 ms; the no-argument Handler posts to
        // the looper of the thread running onCreate.
        Handler().postDelayed(
            ScrollRunnable(this@BillingListActivityNew, topRecyclerView, 1),
            2000
        )

        // Adapters are attached only to non-empty lists, so with an empty catalogue topAdapter
        // stays null.
        if (topBillingItems != null && topBillingItems!!.size > 0) {
            val topBillingItems = topBillingItems
            val adapter = BillingListAdapterNew()
            adapter.activity = this@BillingListActivityNew
            adapter.billingItems = topBillingItems!!
            adapter.callback = this@BillingListActivityNew
            // -1 means no row is selected yet.
            adapter.selectedPosition = -1
            topAdapter = adapter
            topRecyclerView.adapter = adapter
        }

        if (bottomBillingItems != null && bottomBillingItems!!.size > 0) {
            val bottomBillingItems = bottomBillingItems
            val adapter = BillingListAdapter()
            adapter.activity = this@BillingListActivityNew
            adapter.billingItems = bottomBillingItems!!
            adapter.callback = this@BillingListActivityNew
            bottomRecyclerView.adapter = adapter
        }
        val bannerAdContainer = findViewById<LinearLayout>(R.id.bannerAdContainer)
        // A banner footer for the "INAPP_PAGE" placement is added under the lists.
        val adsFooter = AdsHelper.getInstance().getBannerFooter(
            this@BillingListActivityNew,  "INAPP_PAGE", EngineAdsHelper(3)
        )
        bannerAdContainer.addView(adsFooter)

        // Only the first item of each list supplies its trial text; an empty or null description
        // leaves the layout's own text in place.
        if (topBillingItems != null && !topBillingItems!!.isEmpty()) {
            val billing = if (topBillingItems != null) topBillingItems!![0] else null
            if (billing?.iap_trial_des != null) {
                val trialDesc: String = billing.iap_trial_des
                if (trialDesc.length > 0) {
                    topTrialText!!.text = billing.iap_trial_des
                }
            }
        }

        if (bottomBillingItems != null && !bottomBillingItems!!.isEmpty()) {
            val billing = if (bottomBillingItems != null) bottomBillingItems!![0] else null
            if (billing?.iap_trial_des != null) {
                val trialDesc: String = billing.iap_trial_des
                if (trialDesc.length > 0) {
                    bottomTrialText!!.text = billing.iap_trial_des
                }
            }
        }


        if (!Slave.IS_YEARLY && fromSplash != "false") {
            planLayout?.visibility = View.GONE
            subscriptionLayout?.visibility = View.VISIBLE
            titleText?.visibility = View.GONE
            rewardLayout?.visibility = View.GONE
            // The action button takes its label from the first top item; with no top items the
            // label is set to null.
            actionButton?.text = topBillingItems?.get(0)?.button_text
            actionButton?.setOnClickListener(BillingClickListener(this@BillingListActivityNew, 0))
            skipButton?.setOnClickListener(BillingClickListener(this@BillingListActivityNew, 1))

            val images = listOf(
                R.drawable.s1, R.drawable.s2, R.drawable.s3
            )

            introPager?.setAdapter(
                BillingPagerAdapter(
                    this@BillingListActivityNew, images
                )
            )

            // Builds one dot per intro image with 8 px side margins, then marks the first dot
            // active to match the pager's starting page.
            val dotCount: Int = images.size
            dotsContainer?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            dotsContainer?.removeAllViews()
            dotViews = arrayOfNulls<ImageView>(dotCount)
            for (i in 0 until dotCount) {
                dotViews!![i] = ImageView(this@BillingListActivityNew)
                dotViews!![i]!!.setImageDrawable(
                    ReceiverPermissions.getDrawable(
                        this@BillingListActivityNew, R.drawable.inactive_dot
                    )
                )
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(8, 0, 8, 0)
                dotsContainer?.addView(dotViews!![i], layoutParams)
            }

            dotViews!![0]!!.setImageDrawable(
                ReceiverPermissions.getDrawable(this@BillingListActivityNew, R.drawable.active_dot)
            )

            // The listener gets this activity, so it can reach dotViews and the pager.
            introPager!!.addOnPageChangeListener(
                BillingPageChangeListener(
                    this@BillingListActivityNew
                )
            )

        } else {
            // Plan-list layout, shown when a yearly plan is held or the screen did not come from
            // the splash.
            planLayout?.visibility = View.VISIBLE
            subscriptionLayout?.visibility = View.GONE
            titleText?.visibility = View.VISIBLE
            rewardLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the purchase guard and the selection held by this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        purchaseHandled = false
        selectedBilling = null
    }

    /**
     * Refreshes the shown balance from preferences each time the screen returns, for example from
     * DailyRewardActivity; addCoins relies on this text being a number.
     */
    override fun onResume() {
        super.onResume()
        Log.d(
            "DailyRewardActivity",
            "onClick A13 : >> 11>>>>>" + preferences?.userCoins
        )
        coinsText?.text = preferences?.userCoins.toString()
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}

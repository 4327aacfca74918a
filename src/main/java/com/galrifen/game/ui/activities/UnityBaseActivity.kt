/*
 * Bridges native code and the Unity game. Helper methods turn purchase state and the remote config
 * strings in Slave into string messages, sent to Unity game objects with UnitySendMessage. The
 * class also runs the notification permission flow: checkNotificationPermission requests the
 * permission, and onRequestPermissionsResult hands code 185 to handleNoticationResult. On denial
 * that method shows a dialog whose positive button, handled in the companion, either asks again or
 * opens the app's settings page.
 */
package com.galrifen.game.ui.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import base.DialogListener
import callbacks.ImageLoadCallback
import com.galrifen.game.R
import com.unity3d.player.UnityPlayer
import androidx.core.content.ContextCompat
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import app.functional.BinaryFunction
import listeners.AdClosedListener
import permissions.PermissionHelper
import appopen.AppOpenAdsHandler
import androidx.appcompat.app.AlertDialog

open class UnityBaseActivity : UnityPlayerActivity() {

    private fun handleNoticationResult(permissions: Array<String>, grantResults: IntArray) {
        val flagNoti: Boolean
        // The dialog appears only when the result is non-empty and its first entry is denied. An
        // empty array takes the else branch and is only logged.
        if (grantResults.size != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            val message: String
            // Whether a rationale should be shown picks one of two message strings. The same check
            // later decides what the positive button does.
            message = if (!shouldRequestContactsPermissionRationale(permissions)) {
                this.resources.getString(R.string.notification_permission_settings)
            } else {
                this.resources.getString(R.string.notification_permission_rationale)
            }

            // The ImageLoadCallback carries this activity and the permissions, which
            // onPositiveClicked casts back out.
            showADialog(
                message,
                this.getString(R.string.notification_permission_positive), this.getString(R.string.notification_permission_negative),
                ImageLoadCallback(this, permissions, 12)
            )
            // Permission not granted
        } else {
            flagNoti = true
            Log.d("notiCalled", flagNoti.toString())
        }
    }

    /**
     * Returns "true" or "false" as text for Unity. A NumberFormatException from the purchase check
     * yields "false".
     */
    fun isUserPremium(): String {
        var show = "false"
        try {
            if (Slave.hasPurchased(this@UnityBaseActivity)) {
                show = "true"
            }
        } catch (e: NumberFormatException) {
        }
        return show
    }

    fun getCoins() {
        // Each UnitySendMessage names a game object, a method on it and one string argument.
        UnityPlayer.UnitySendMessage("NativeCallManager", "GetCoinBalance", "Coins")
    }

    fun getHighScore() {
        UnityPlayer.UnitySendMessage("NativeCallManager", "GetHighScore", "Score")
    }

    fun adClosed() {
        Log.d("MainActivity", "onFullAdClosed A13 : >>>>> <<  ad call")
        UnityPlayer.UnitySendMessage("NativeCallManager", "AdsClosed", "")
    }

    fun addCoins(coins: String) {
        Log.d("MainActivity", "CoinsValue A13 : >>> addcoins$coins")
        UnityPlayer.UnitySendMessage("NativeCallManager", "AddCoins", coins)
    }

    fun addFirstLoginCoins() {
        // Sends the text before the first "#" of ETC_2 as the coin amount, for example "50#7"
        // sends "50". Without "#" the whole string is sent; null or empty sends nothing.
        var total_coins = Slave.ETC_2
        if (total_coins != null && total_coins.length > 0) {
            if (total_coins.contains("#")) {
                total_coins = total_coins.split("#")[0]
            }
            addCoins(total_coins)
        }
    }

    fun bannerAdHeight(banner_height: String) {
        UnityPlayer.UnitySendMessage("NativeCallManager", "BannerAdHeight", banner_height)
    }

    fun watchRewardedAd(rewardEarned: String) {
        UnityPlayer.UnitySendMessage("NativeCallManager", "RewardEarned", rewardEarned)
    }

    fun showPremiumIcon() {
        // Sends field 0 of ETC_1 to ShowPremiumIcon and field 1 to SetLevelsOnIAP.
        UnityPlayer.UnitySendMessage("NativeCallManager", "ShowPremiumIcon", showPremium())
        UnityPlayer.UnitySendMessage("NativeCallManager", "SetLevelsOnIAP", bindLevels())
    }

    fun userPremiumStatus() {
        UnityPlayer.UnitySendMessage("NativeCallManager", "UserPremiumStatus", isUserPremium())
    }


    fun showPremium(): String {
        val ETC_1 = Slave.ETC_1
        var show = "false"
        // ETC_1 must be non-empty and contain "#", otherwise the result is "false". The "#"
        // guarantees at least two fields, so indexes 0 and 1 exist for checkShowValues.
        if (ETC_1 != null && ETC_1.length > 0 && ETC_1.contains("#")) {
            show = checkShowValues(0).toString()
        }
        return show
    }

    private fun bindLevels(): String {
        val ETC_1 = Slave.ETC_1
        var show = "false"
        if (ETC_1 != null && ETC_1.length > 0 && ETC_1.contains("#")) {
            show = checkShowValues(1).toString()
        }
        return show
    }

    /**
     * Splits ETC_1 on "#" and returns "true" when the field at pos is anything other than exactly
     * "1". For "1#0", pos 0 gives "false" and pos 1 gives "true".
     */
    private fun checkShowValues(pos: Int): String {
        var show = "false"
        val showpremium: List<*> = Slave.ETC_1.split("#")
        try {
            if (showpremium[pos] != "1") {
                show = "true"
            }
        } catch (ignore: NumberFormatException) {
        }
        return show
    }


    fun showADialog(
        message: String,
        strTextBtnPositive: String?,
        strTextBtnNegative: String?,
        listener: DialogListener
    ) {
        // The positive button runs onPositiveClicked with the listener. The negative button only
        // dismisses, a back-key cancel does nothing further, and touches outside do not cancel.
        val builder = AlertDialog.Builder(this)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(
            strTextBtnPositive,
            DialogInterface.OnClickListener { di, which -> onPositiveClicked(listener, di, which) }
        )
        val alert: Dialog
        builder.setNegativeButton(
            strTextBtnNegative,
            DialogInterface.OnClickListener { di, which -> onNegativeClicked(listener, di, which) }
        )
        builder.setOnCancelListener(DialogInterface.OnCancelListener { di -> onDialogCancelled(di) })
        alert = builder.create()
        try {
            alert.setCanceledOnTouchOutside(false)
            // The dialog is not shown on a finishing activity. Any other failure from show is
            // printed, not thrown.
            if (!isFinishing) {
                alert.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ETC_3 equal to "1" picks the forced full ad with the force flag; any other value picks the
     * normal full ad, both for GAME_OVER_PAGE. A NumberFormatException falls back to the forced
     * ad.
     */
    private fun showStaticFullAdd(event: AdClosedListener, force: Boolean) {
        try {
            val randomAdS = Slave.ETC_3
            if (randomAdS.equals("1")) {
                showForceFullAds("GAME_OVER_PAGE", event, force)
            } else {
                showFullAds("GAME_OVER_PAGE", event)
            }
        } catch (e: NumberFormatException) {
            showForceFullAds("GAME_OVER_PAGE", event, force)
        }
    }

    /**
     * Compares the stored prompt count with limitCount and reports through callBack without saving
     * anything. Below the limit gives (false, count + 1), at or above gives (false, 0), and a
     * non-numeric limit gives (true, 0). With limit "3", a stored 1 gives (false, 2) and a stored
     * 3 gives (false, 0).
     */
    private fun updateInAppLimitCount(limitCount: String, callBack: BinaryFunction) {
        val gcmPreferences = GCMPreferences(this)
        val defaultCount = gcmPreferences.remainingInAppPromptLimitCount
        Log.d("limitcount", "count >>>> 00 //" + limitCount + " " + defaultCount)
        try {
            if (defaultCount < limitCount.toInt()) {
                callBack.combine(false, defaultCount + 1)
            } else {
                callBack.combine(false, 0)
            }
        } catch (e: NumberFormatException) {
            callBack.combine(true, 0)
        }
    }

    /**
     * Returns true as soon as any permission needs a rationale. An empty array returns false.
     */
    fun shouldRequestContactsPermissionRationale(permissions: Array<String>): Boolean {
        var shouldRequest = false
        for (permission in permissions) {
            shouldRequest = PermissionHelper.shouldShowRationale(this, permission)
            if (shouldRequest) break
        }
        return shouldRequest
    }

    fun GetAPIData(apiResponse: String) {
        Log.d("MainActivity", "RequestAPIData A13 : >>>>11$apiResponse")
        // Forwards the raw response string to the API_Manager object.
        UnityPlayer.UnitySendMessage("API_Manager", "GetAPIData", apiResponse)
    }

    // Call to request Notification permission.
    fun checkNotificationPermission() {
        // Requests only when the permission is not yet granted. The result comes back to
        // onRequestPermissionsResult with code 185.
        if (ContextCompat.checkSelfPermission(
                this@UnityBaseActivity,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionHelper.requestPermissions(
                this@UnityBaseActivity,
                arrayOf<String>("android.permission.POST_NOTIFICATIONS"),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are passed to the superclass only.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            handleNoticationResult(permissions, grantResults)
        }
    }

    companion object {
        const val UNITY_GAME_OBJECT = "NativeCallManager"
        const val UNITY_API_GAME_OBJECT = "API_Manager"

        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 185
        /**
         * Only dismisses; the listener is not used.
         */
        @JvmStatic
        fun onNegativeClicked(l: DialogListener, di: DialogInterface?, which: Int) {
            di?.dismiss()
        }

        @JvmStatic
        fun onDialogCancelled(dialog: DialogInterface?) {}
        @JvmStatic
        fun onPositiveClicked(l: DialogListener, di: DialogInterface?, which: Int) {
            // Assumes the listener is the ImageLoadCallback built in handleNoticationResult and
            // that its activity is a UnityBaseActivity. Any other listener throws
            // ClassCastException.
            val callback = l as ImageLoadCallback
            val activity = callback.activity as UnityBaseActivity

            // With no rationale to show, clears AppOpenAdsHandler.isPermissionDialogShown and opens this
            // app's system details page. Otherwise it requests the permission again with code 185.
            if (!activity.shouldRequestContactsPermissionRationale(callback.permissions as Array<String>)) {
                AppOpenAdsHandler.isPermissionDialogShown = false
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            } else {
                // Request permission
                PermissionHelper.requestPermissions(
                    activity,
                    arrayOf<String>("android.permission.POST_NOTIFICATIONS"),
                    NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            }
            // The dialog is dismissed in both branches.
            di?.dismiss()
        }
    }
}

/*
 * Hosts a Unity player inside this activity's view hierarchy and forwards Android lifecycle,
 * input, configuration, memory and permission events to it. onViewLoaded runs loadDashboard first,
 * then passes the "unity" intent extra through updateUnityCommandLineArguments and creates the
 * player, attaching its frame layout to the container in the binding. Most overrides delegate to
 * mUnityPlayer, so they rely on onViewLoaded having already run. Pause and resume are launched as
 * coroutines on the lifecycle scope, while stop pauses the player directly. The empty open methods
 * are hooks for a subclass to override.
 */
package com.galrifen.game.ui.activities

import databinding.ActivityMainBinding
import databinding.ContentBinding
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import app.base.BaseActivity
import app.base.MainBindingInflater
import app.base.PauseUnityCoroutine
import app.base.ResumeUnityAltCoroutine
import app.base.ResumeUnityCoroutine
import androidx.lifecycle.lifecycleScope
import com.unity3d.player.IUnityPermissionRequestSupport
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.IUnityPlayerSupport
import com.unity3d.player.PermissionRequest
import com.unity3d.player.UnityPlayerForActivityOrService
import display.WindowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Unity Activity.
 * This is responsible to initialize and communicate with Unity Engine.
 */
open class UnityPlayerActivity : BaseActivity<ActivityMainBinding>(MainBindingInflater.inflateReference), IUnityPlayerLifecycleEvents, IUnityPermissionRequestSupport, IUnityPlayerSupport {

    /**
     * Null until onViewLoaded creates it; handlers using !! throw before then, while those using
     * ?. or a null check skip the call.
     */
    var mUnityPlayer: UnityPlayerForActivityOrService? = null

    /**
     * Returns its input unchanged; a subclass can override it to rewrite the value that
     * onViewLoaded stores back into the "unity" extra.
     */
    fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        return cmdLine
    }

    override fun onViewLoaded() {
        loadDashboard()
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            WindowHelper.setup(this.window)
        }

        // The extra is read, passed through the hook and written back, so the rewritten value is
        // already in the intent when the player is constructed on the next lines.
        var cmdLine = intent.getStringExtra("unity")
        cmdLine = updateUnityCommandLineArguments(cmdLine)
        intent.putExtra("unity", cmdLine)
        mUnityPlayer = UnityPlayerForActivityOrService(this, this)
        ((binding.appBarMain.content as ContentBinding).gameLayout.container as FrameLayout).addView(mUnityPlayer?.frameLayout)
        // Focus goes to the player's frame so key events reach it once it is attached.
        mUnityPlayer?.frameLayout?.requestFocus()
    }



    open fun loadDashboard(){}


    open fun DisableOpenAds(){

    }

    open fun UnitySplashOver(){

    }

    open fun SendAnalytics(pageID: String){
    }

    open fun IsUserPremium(){

    }

    open fun RequestAPIData(){

    }

    open fun SendCoinBalance(coins: Int){

    }

    open fun MoreGames(){

    }

    open fun RateGame(){

    }

    open fun ShareGame(){

    }

    open fun aboutUs(){

    }

    open fun openPrivacyPolicy(){

    }

    open fun ServerValue(){

    }

    open fun NavigationAds(pageID: String, isForce: Boolean ){

    }

    open fun showToastMessage(mssg : String){

    }

    open fun ShowBannerAds( show : Boolean){

    }

    open fun ShowMoreReward( show : Boolean){

    }

    open fun ShowRewarded( pageId : String){

    }

    open fun GetFreeCoins(){

    }

    open fun showBannerRect(show : Boolean){

    }

    open fun earnFreeCoins(coins : Int){

    }


    open fun exitFromUnity(){
    }

    open fun DataLoaded(){

    }

    open fun OpenIAP(pageID: String, coins: Int) {

    }


    /**
     * When the player unloads, the whole task is moved to the background instead of the activity
     * finishing.
     */
    override fun onUnityPlayerUnloaded() {
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {
    }


    /**
     * Only ACTION_MULTIPLE events are injected straight into the player; all others take normal
     * dispatch, which reaches onKeyDown and onKeyUp below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer!!.injectEvent(event)

        return super.dispatchKeyEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer!!.configurationChanged(newConfig)
    }

    /**
     * The player is destroyed before the superclass teardown runs.
     */
    override fun onDestroy() {
        mUnityPlayer!!.destroy()
        super.onDestroy()
    }

    /**
     * Generic motion, touch and key events go to the player's frame layout, whose result becomes
     * the activity's; onKeyDown alone returns false when no player exists.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return mUnityPlayer!!.frameLayout.onGenericMotionEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer?.frameLayout?.onKeyDown(keyCode, event) ?: false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer!!.frameLayout.onKeyUp(keyCode, event)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer?.onTrimMemory(UnityPlayerForActivityOrService.MemoryUsage.Critical)
    }

    /**
     * setIntent runs first so later getIntent calls return the new intent, then the player is
     * handed the same intent.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        mUnityPlayer!!.newIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing is launched on the lifecycle scope instead of being called inline.
        lifecycleScope.launch(Dispatchers.Main, block = PauseUnityCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (mUnityPlayer != null)
            mUnityPlayer!!.permissionResponse(this, requestCode, permissions, grantResults)
    }

    override fun onResume(){
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main, block = ResumeUnityCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch(Dispatchers.Main, block = ResumeUnityAltCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer!!.pause()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mUnityPlayer!!.frameLayout.onTouchEvent(event)
    }

    /**
     * Levels 5, 10 and 15 map to Medium, High and Critical; any other level is ignored, and
     * onLowMemory always reports Critical.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            5 -> mUnityPlayer?.onTrimMemory(UnityPlayerForActivityOrService.MemoryUsage.Medium)
            10 -> mUnityPlayer?.onTrimMemory(UnityPlayerForActivityOrService.MemoryUsage.High)
            15 -> mUnityPlayer?.onTrimMemory(UnityPlayerForActivityOrService.MemoryUsage.Critical)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer!!.windowFocusChanged(hasFocus)
    }

    /**
     * Requests made before the player exists are dropped.
     */
    override fun requestPermissions(request: PermissionRequest) {
        if (mUnityPlayer != null) {
            mUnityPlayer!!.addPermissionRequest(request)
        }
    }

    /**
     * Throws NullPointerException if called before onViewLoaded has created the player.
     */
    override fun getUnityPlayerConnection(): UnityPlayerForActivityOrService {
        return mUnityPlayer!!
    }
}

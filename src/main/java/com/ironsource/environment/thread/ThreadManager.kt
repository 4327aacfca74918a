/*
 * Posts Runnables, with an optional delay, either to the main thread, where they can also be
 * removed again, or to one background thread. That thread is started when the object is first
 * used.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.Looper
object ThreadManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val backgroundThread = TaskThread("background").apply {
        start()
        prepareHandler()
    }

    fun postOnMainThread(runnable: Runnable) {
        postOnMainThread(runnable, 0)
    }

    @JvmStatic
    fun postOnMainThread(action: Runnable, delayInMillis: Long = 0L) {
        mainHandler.postDelayed(action, delayInMillis)
    }

    @JvmStatic
    fun removeMainThreadTask(action: Runnable) {
        mainHandler.removeCallbacks(action)
    }

    @JvmStatic
    fun postOnBackgroundThread(action: Runnable, delayInMillis: Long = 0L) {
        backgroundThread.post(action, delayInMillis)
    }

    /**
     * Runs the task on the background thread with no delay.
     */
    fun postOnBackgroundThread(runnable: Runnable) {
        postOnBackgroundThread(runnable, 0)
    }
}

/*
 * Schedules Runnables on the main thread or on one of two named background threads. Each thread is
 * started and given its handler when the object is first used.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.Looper
object AdPlayerThreads {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * start() must come before prepareHandler(), because the handler that it builds needs the
     * thread's looper, and that looper exists only once the thread is running.
     */
    private val backgroundThread = TaskThread("isadplayer-background").apply {
        start()
        prepareHandler()
    }
    private val publisherCallbacksThread =
        TaskThread("isadplayer-publisher-callbacks").apply {
            start()
            prepareHandler()
        }

    @JvmStatic
    fun backgroundLooper(): Looper = backgroundThread.looper

    fun postOnMainThread(action: Runnable) {
        mainHandler.postDelayed(action, 0)
    }

    fun postPublisherCallback(action: Runnable) {
        publisherCallbacksThread.post(action, 0)
    }
}

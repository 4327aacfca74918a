/*
 * Posts Runnables, with an optional delay, either to the main thread, where they can also be
 * removed again, or to one background thread. That thread is started when the object is first
 * used.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object c_2 {
    private val b = Handler(Looper.getMainLooper())

    private val c = b_2("background").apply {
        start()
        a()
    }

    fun a(runnable: Runnable) {
        a(runnable, 0)
    }

    @JvmStatic
    fun a(action: Runnable, delayInMillis: Long = 0L) {
        b.postDelayed(action, delayInMillis)
    }

    @JvmStatic
    fun b(action: Runnable){
        b.removeCallbacks(action)
    }

    @JvmStatic
    fun b (action: Runnable, delayInMillis: Long = 0L) {
        c.a(action, delayInMillis)
    }

    /**
     * Runs the task on the background thread with no delay.
     */
    fun c(runnable: Runnable) {
        b(runnable,0)
    }
}

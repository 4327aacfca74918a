/*
 * Schedules Runnables on the main thread or on one of two named background threads. Each thread is
 * started and given its handler when the object is first used.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object a_2 {

    private val c = Handler(Looper.getMainLooper())
    /**
     * start() must come before a(), because the handler that a() builds needs the thread's looper,
     * and that looper exists only once the thread is running.
     */
    private val a = b_2("isadplayer-background").apply {
        start()
        a()
    }
    private val d =
        b_2("isadplayer-publisher-callbacks").apply {
            start()
            a()
        }

    @JvmStatic
    fun a(): Looper = a.looper

    fun a(action: Runnable) {
        c.postDelayed(action, 0)
    }

    fun b(action: Runnable) {
        d.a(action, 0)
    }
}

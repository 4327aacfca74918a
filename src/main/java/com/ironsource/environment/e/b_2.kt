/*
 * HandlerThread whose Handler c is created by a() after start(). Tasks posted before that are
 * dropped without error.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b_2(name: String) : HandlerThread(name) {
    var c: Handler? = null

    fun a() {
        c = Handler(looper)
    }

    fun a(task: Runnable, delayMillis: Long) {
        c?.postDelayed(task, delayMillis)
    }
}

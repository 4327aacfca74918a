/*
 * HandlerThread whose Handler is created by prepareHandler() after start(). Tasks posted before
 * that are dropped without error.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.HandlerThread

class TaskThread(name: String) : HandlerThread(name) {
    var handler: Handler? = null

    fun prepareHandler() {
        handler = Handler(looper)
    }

    fun post(task: Runnable, delayMillis: Long) {
        handler?.postDelayed(task, delayMillis)
    }
}

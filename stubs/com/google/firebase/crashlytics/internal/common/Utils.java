/*
 * Stand-in for Crashlytics' internal Utils. c(..) is the body of its await step: when the task
 * completes the waiting latch is released.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}

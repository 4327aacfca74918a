/*
 * Checks main-thread posting with delays and removal on Robolectric's paused main looper, and that
 * background and publisher-callback work runs on separately named threads.
 */
package com.ironsource.environment.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    @Test
    public void mainThreadTasksRunAfterTheirDelayAndCanBeRemoved() {
        List<String> ran = new ArrayList<>();
        Runnable removed = () -> ran.add("removed");
        ThreadManager.INSTANCE.postOnMainThread(() -> ran.add("now"));
        ThreadManager.postOnMainThread(() -> ran.add("later"), 500L);
        ThreadManager.postOnMainThread(removed, 100L);
        ThreadManager.removeMainThreadTask(removed);
        // Idling runs only tasks due now, so the two delayed tasks have not run yet.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("now"), ran);
        // Advancing 500 ms runs later; the removed task never runs.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void backgroundTasksRunOnTheirOwnThreads() throws InterruptedException {
        // The latch waits for both off-main tasks, up to five seconds.
        CountDownLatch done = new CountDownLatch(2);
        List<String> threads = new ArrayList<>();
        ThreadManager.INSTANCE.postOnBackgroundThread(() -> { threads.add(Thread.currentThread().getName()); done.countDown(); });
        AdPlayerThreads.INSTANCE.postPublisherCallback(() -> { threads.add(Thread.currentThread().getName()); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threads.contains("background"));
        assertTrue(threads.contains("isadplayer-publisher-callbacks"));
        // The ad player's background looper is a separate looper, not the main one.
        assertTrue(AdPlayerThreads.backgroundLooper() != Looper.getMainLooper());
    }
}

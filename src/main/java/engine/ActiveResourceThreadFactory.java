/*
 * Makes the background daemon thread that watches for collected active resources.
 */
package engine;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourceThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}

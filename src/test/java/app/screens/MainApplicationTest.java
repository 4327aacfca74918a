/*
 * Checks that the application's start refreshes registered instances once per process, guarded by
 * InstanceRegistry.initFlag. The flag is reset first so the guard starts fresh, and a second
 * onCreate must leave the refresh count at 1.
 */
package app.screens;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.galrifen.game.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import ui.InstanceRegistry;

/** A1: the application start refreshes each live registered instance once per process. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * Counts only refreshes made with both recreate and apply true.
     */
    static final class Entry extends InstanceRegistry {
        int refreshes;

        @Override
        public void refresh(boolean recreate, boolean apply) {
            if (recreate && apply) {
                refreshes++;
            }
        }
    }

    @Test
    public void startRefreshesLiveInstancesOncePerProcess() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Resetting the flag lets this test see the first start, even if an earlier start in the
        // JVM already set it.
        InstanceRegistry.initFlag = 0;
        Entry live = new Entry();
        InstanceRegistry.instances.add(new WeakReference<>(null));

        app.onCreate();
        assertEquals(1, InstanceRegistry.initFlag);
        app.onCreate();

        assertEquals(1, live.refreshes);
    }
}

package callbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ads.util.TaskRunnable;
import appopen.AppOpenAdsHandler;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenOnReturnTest {

    @Test
    public void theAppOpenCheckRunsOnlyWhenTheAppReturnsFromTheBackground() {
        // A false flag lets one check through without an ad and is reset by it, so it shows
        // whether the resume check ran.
        AppOpenAdsHandler.showAllowed = false;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenAdsHandler.showAllowed);

        screen.pause().stop();
        screen.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(AppOpenAdsHandler.showAllowed);

        // A resume job whose callback was collected before it ran ends quietly.
        new TaskRunnable(new WeakReference<>(null), new WeakReference<>(screen.get())).run();
    }
}

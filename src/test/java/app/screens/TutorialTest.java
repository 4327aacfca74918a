/*
 * Walks the tutorial pages by clicking each page's view with a fixed id and following every
 * started activity. Page 2 leads to the ad loading screen, which leads to page 3. The last tap, on
 * page 3 or on page 4, is expected to finish the page, raise the remaining-tutorial-page
 * preference by one and send exactly one local Tutorial_Mapper_For_App broadcast.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.tutorial.activity.TransAdsLoading;
import com.application.tutorial.activity.TutorialActivityTutorial;
import com.application.tutorial.activity.TutorialActivityTutorial2;
import com.application.tutorial.activity.TutorialActivityTutorial3;
import com.application.tutorial.activity.TutorialActivityTutorial4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import engine.app.fcm.GCMPreferences;

/** C4: tutorial pages 1-3 with the onboarding-ad step between 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Gives the page one second of looper time to start its successor, asserts the successor's
     * class and builds it through to resumed.
     */
    static Activity follow(Activity from, Class<?> expected) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void pagesLeadToTheEndOfTheTutorial() throws Exception {
        TutorialActivityTutorial page1 = Robolectric.buildActivity(TutorialActivityTutorial.class).setup().get();
        // The back press must not finish the first page.
        page1.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(page1.isFinishing());
        page1.findViewById(2131362494).performClick();
        assertTrue(page1.isFinishing());

        Activity page2 = follow(page1, TutorialActivityTutorial2.class);
        page2.findViewById(2131362494).performClick();
        Activity loading = follow(page2, TransAdsLoading.class);
        Activity page3 = follow(loading, TutorialActivityTutorial3.class);

        // A one-element array lets the anonymous receiver change the count.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(page3).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("Tutorial_Mapper_For_App"));
        // Read before the tap, so the check is relative to whatever value an earlier page left in
        // preferences.
        int before = new GCMPreferences(page3).getRemainingTutorialPage();
        page3.findViewById(2131362494).performClick();
        // Drains the looper so the local broadcast has been delivered before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page3.isFinishing());
        assertEquals(before + 1, new GCMPreferences(page3).getRemainingTutorialPage());
        assertEquals(1, broadcasts[0]);
    }

    @Test
    public void page4TapEndsTheTutorial() {
        TutorialActivityTutorial4 page4 = Robolectric.buildActivity(TutorialActivityTutorial4.class).setup().get();
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(page4).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("Tutorial_Mapper_For_App"));
        int before = new GCMPreferences(page4).getRemainingTutorialPage();
        page4.findViewById(2131362074).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page4.isFinishing());
        assertEquals(before + 1, new GCMPreferences(page4).getRemainingTutorialPage());
        assertEquals(1, broadcasts[0]);
        // Page 4 is expected to finish without starting anything further.
        assertEquals(null, shadowOf(page4).getNextStartedActivity());
    }
}

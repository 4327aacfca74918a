/*
 * Covers the game screen's start-up sequence on the main looper clock: the launch animation and
 * launch ad timing, the Unity player following the activity lifecycle, a local exit broadcast
 * reaching the mapper, and the dialog shown after the notification permission is denied. Each test
 * builds its own MainActivity, and timing is driven only by moving the looper clock forward. The
 * idle helper here is also used by SplashActivityTest.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galrifen.game.engine.TransLaunchFullAdsActivity;
import com.galrifen.game.ui.activities.MainActivity;
import com.unity3d.player.UnityPlayerForActivityOrService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import databinding.ActivityMainBinding;
import databinding.ContentBinding;

/** A2, A5, A6, A7: the game screen's start-up, permission dialog, deep link and Unity hosting. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenStartTest {

    /**
     * Moves the main looper's clock forward and runs every task that falls due within that span.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static ContentBinding content(MainActivity activity) {
        return (ContentBinding) ((ActivityMainBinding) activity.getBinding()).appBarMain.content;
    }

    /**
     * Matches by substring, so a message with extra text around the expected phrase still counts.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchWaitsForTimerAndGameSplashThenRevealsTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("full_ads_type", "Launch")).setup().get();
        assertEquals(View.VISIBLE, content(activity).viewAnimation.root.getVisibility());
        // The launch ad is expected to start between 7 and 9 s after the game reports its splash
        // over, and not by 7 s. One more second later the animation is gone and the game container
        // is shown.
        activity.UnitySplashOver();
        idle(7);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        idle(2);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Launch", launch.getStringExtra("full_ads_type"));
        idle(1);
        assertEquals(View.GONE, content(activity).viewAnimation.root.getVisibility());
        assertEquals(View.VISIBLE, content(activity).gameLayout.container.getVisibility());
    }

    @Test
    public void unityPlayerFollowsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_inhouse", "true")).setup();
        UnityPlayerForActivityOrService player = controller.get().getMUnityPlayer();
        // The player is expected to track the activity: resumed after setup, paused one second
        // after the controller pauses.
        assertEquals("resumed", player.getState());
        controller.pause();
        idle(1);
        assertEquals("paused", player.getState());
        // 10 is Android's TRIM_MEMORY_RUNNING_LOW level, which the player is expected to record as
        // High memory usage.
        controller.get().onTrimMemory(10);
        assertEquals(UnityPlayerForActivityOrService.MemoryUsage.High, player.getMemoryUsage());
    }

    @Test
    public void deepLinkAndExitBroadcastReachTheMapper() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_inhouse", "true")).setup().get();
        // A local broadcast with click_value KEY_NORMAL_MODE is sent, and within 3 s the handler's
        // log line is expected.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("Exit_Mapper_For_App").putExtra("click_value", "KEY_NORMAL_MODE"));
        idle(3);
        assertTrue(logged("MainActivity", "handleMapper A13 : 000"));
    }

    @Test
    public void deniedNotificationPermissionShowsTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_inhouse", "true")).setup().get();
        // The screen is expected to ask for POST_NOTIFICATIONS. The denial is then delivered under
        // request code 185, and a showing dialog is expected in response.
        activity.checkNotificationPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(185, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}

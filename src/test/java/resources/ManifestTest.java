/*
 * Reads the merged manifest through the PackageManager and checks three things: which activity the
 * launch intent opens, the game screen's launch mode and handled configuration changes, and which
 * activity resolves the engine's custom action.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import engine.app.server.v2.DataHubConstant;

/**
 * The launcher is the splash screen, the game screen takes later starts in its running task (onNewIntent) and
 * keeps running through configuration changes, and the engine's custom action reaches an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void launcherGameScreenAndCustomAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // getLaunchIntentForPackage returns null when no activity declares MAIN with LAUNCHER,
        // which would make the next line fail with a NullPointerException.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.galrifen.game.ui.activities.SplashActivity", launch.getComponent().getClassName());

        ActivityInfo main = pm.getActivityInfo(new ComponentName(app, "com.galrifen.game.ui.activities.MainActivity"), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
        // Masking keeps only the two bits under test, so other configChanges flags may also be
        // declared. If only orientation were set, the masked value would be CONFIG_ORIENTATION
        // alone and the check would fail.
        assertEquals(ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE,
                main.configChanges & (ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE));

        // Adding CATEGORY_DEFAULT means only a filter that declares that category can match, as
        // with an implicitly started intent. setPackage limits resolution to this app.
        Intent custom = new Intent(DataHubConstant.CUSTOM_ACTION).addCategory(Intent.CATEGORY_DEFAULT).setPackage(app.getPackageName());
        // resolveActivity returns null when nothing matches, which the next assertion reports.
        ResolveInfo target = pm.resolveActivity(custom, 0);
        assertNotNull(target);
        assertEquals("engine.app.ui.MapperActivity", target.activityInfo.name);
    }
}

/*
 * Drives MainActivity's launch-time prompts by writing served config into the static fields of
 * Slave and DataHubConstant, then checks which dialog or screen appears. The first two tests only
 * create the activity, drain the intents started during create, and call onUpdateNotAvailable to
 * enter the launch prompts, then idle the main looper. The third test runs the full lifecycle
 * first, then sets update config and delivers new intents to rerun the update check.
 */
package com.galrifen.game.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import engine.app.adshandler.FullPagePromo;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A3: a launch count matching a launch_rate rule shows the rate dialog and no other prompt. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptTest {
    @Test
    public void launchCountMatchingLaunchRateShowsOnlyTheRateDialog() {
        // Only launch_rate equals the launch count of 5; exit and remove-ads rules use 6 and 7.
        LaunchNonRepeatCount rule = new LaunchNonRepeatCount();
        rule.launch_rate = "5";
        rule.launch_exit = "6";
        rule.launch_removeads = "7";
        Slave.LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
        Slave.LAUNCH_NON_REPEAT_COUNT.add(rule);
        // The repeat exit and remove-ads values are also "5", yet the test still expects the rate
        // dialog alone.
        Slave.LAUNCH_REPEAT_EXIT = "5";
        Slave.LAUNCH_REPEAT_REMOVEADS = "5";
        // Update type "0" is set in both of these tests, which expect no update dialog.
        Slave.UPDATES_updateTYPE = "0";
        DataHubConstant.APP_LAUNCH_COUNT = 5;

        // Only create runs, so start and resume do not fire before the prompt check.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Drains every intent started during create, so later checks see only what the prompt
        // check starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        activity.onUpdateNotAvailable();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The rating bar is what marks this dialog as the rate dialog.
        assertNotNull(findRatingBar(dialog.getWindow().getDecorView()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Exactly one dialog was shown, so no exit or remove-ads dialog came with it.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    /** E8: a launch_exit rule opens the CP-start full-page promo for a promoted app that isn't installed. */
    @Test
    public void launchExitRuleOpensCpStartPromo() {
        LaunchNonRepeatCount rule = new LaunchNonRepeatCount();
        // A launch count of 4 matches launch_exit, which routes to the CP-start campaign described
        // by the CP fields below.
        rule.launch_exit = "4";
        Slave.LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
        Slave.LAUNCH_NON_REPEAT_COUNT.add(rule);
        Slave.CP_is_start = "yes";
        // A package name that is not installed in the test environment.
        Slave.CP_package_name = "com.example.notinstalled";
        Slave.CP_startday = "0";
        Slave.CP_camp_img = "https://example.com/cp.png";
        Slave.CP_camp_click_link = "https://example.com/cp";
        Slave.UPDATES_updateTYPE = "0";
        DataHubConstant.APP_LAUNCH_COUNT = 4;

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        activity.onUpdateNotAvailable();
        ShadowLooper.idleMainLooper();

        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPagePromo.class.getName(), promo.getComponent().getClassName());
        assertEquals("cp_start", promo.getStringExtra("type"));
        assertEquals("https://example.com/cp", promo.getStringExtra("link"));
        // No alert dialog at all is shown alongside the promo.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A3/E10: a served version other than the installed one (1.0) prompts an update: type "1" on each start, type "2" every third launch. */
    @Test
    public void servedVersionOtherThanInstalledShowsTheUpdateDialog() {
        // Setup plus idling lets the screen's own config load finish first, so the fields set next
        // replace what it loaded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // As served after the game screen's own config load.
        Slave.LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
        // Empties the launch rules and all three repeat values, so only the update fields are set
        // for this check.
        Slave.LAUNCH_REPEAT_EXIT = Slave.LAUNCH_REPEAT_RATE = Slave.LAUNCH_REPEAT_REMOVEADS = "";
        Slave.UPDATES_version = "2.0";
        Slave.UPDATES_prompttext = "A new version";
        Slave.UPDATES_updateTYPE = "1";
        DataHubConstant.APP_LAUNCH_COUNT = 1;
        // A new intent reruns the update check, which sees version "2.0" against the installed
        // one; type "1" gives a dialog that cannot be cancelled.
        controller.newIntent(new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("A new version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(false, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());

        // Clears recorded dialogs so the next latest dialog can only come from the following
        // intent.
        ShadowAlertDialog.reset();
        Slave.UPDATES_updateTYPE = "2";
        // With type "2" and launch count 3, the dialog shown is cancelable.
        DataHubConstant.APP_LAUNCH_COUNT = 3;
        controller.newIntent(new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(true, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    /**
     * Depth-first search returning the first RatingBar found, or null when none is found; a view
     * that is not a group and not a rating bar ends its branch.
     */
    static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRatingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Loads the bundled asset data as master data, opens the exit screen and forces its app list
 * through a layout pass. It then checks the row count and that the second row shows the
 * placeholder animation instead of an image. Last, it taps the first row and checks the activity
 * started: an ACTION_VIEW intent whose data is that entry's redirect.
 */
package engine.app.exitapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.applist.AppListViewHolder;
import app.start.ContentProviders;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C6: the exit screen lists the bundled app list (image row, animation row for no image) and a row opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdsActivityTest {
    @Test
    public void bundledAppListRowsShowImageOrAnimationAndOpenRedirect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentProviders.create();
        // The data is parsed before the screen is built, so the screen is created with its app
        // list already in place. The context is an Activity that is built but never created.
        new DataHubHandler().parseMasterData(Robolectric.buildActivity(Activity.class).get(),
                new DataHubConstant(app).parseAssetData(), null);
        ExitAdsActivity screen = Robolectric.buildActivity(ExitAdsActivity.class).setup().get();
        RecyclerView list = screen.appList;
        // Robolectric does no layout by itself. Without this measure and layout the RecyclerView
        // binds no rows, and findViewHolderForAdapterPosition would return null.
        list.measure(1080, 800);
        list.layout(0, 0, 1080, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        AppListViewHolder second = (AppListViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, second.animationView.getVisibility());
        assertEquals(View.GONE, second.imageView.getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected URL comes from the same parsed list, so the test follows whatever the
        // bundled data holds.
        assertEquals(Slave.EXIT_APP_LIST.get(0).app_list_redirect, opened.getDataString());
    }
}

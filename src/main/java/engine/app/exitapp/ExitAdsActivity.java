/*
 * The engine's exit screen: a question, the app list from the ad config (Slave.EXIT_APP_LIST, one
 * AppListAdapter row each, a tap opening the row's link), and buttons to leave the app or stay.
 */
package engine.app.exitapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.AppListAdapter;

import com.galrifen.game.R;

import engine.app.server.v2.ExitAppListResponse;
import engine.app.server.v2.Slave;

import java.util.List;

/**
 * Builds its whole screen in code: a title, a horizontal list over the shared exit app list, and a
 * row of two buttons. Row taps are wired through child attach events rather than in the adapter,
 * so each row has a click handler only while attached. A tap maps the row view back to its adapter
 * position and opens that entry's redirect through openUrl, which logs rather than throws when the
 * link can't be opened.
 */
public class ExitAdsActivity extends Activity {
    public RecyclerView appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView title = new TextView(this);
        title.setText(R.string.engine_exit_title);
        title.setTextSize(20);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);

        // The adapter and the click handler share this one list reference, so an adapter position
        // indexes the entry that row shows.
        final List<ExitAppListResponse> items = Slave.EXIT_APP_LIST;
        appList = new RecyclerView(this);
        appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        appList.setAdapter(new AppListAdapter(items));
        appList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = appList.getChildAdapterPosition(v);
                    // NO_POSITION comes back for a view being removed or not yet bound; such taps
                    // are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        String redirect = items.get(position).app_list_redirect;
                        // Entries with a null or empty redirect ignore the tap.
                        if (redirect != null && !redirect.isEmpty()) {
                            openAppListRedirect(redirect);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing the handler on detach keeps a recycled view from holding a stale click
                // action.
                view.setOnClickListener(null);
            }
        });
        // Height 0 with weight 1 makes the list fill the space left between the title and the
        // buttons.
        root.addView(appList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        Button exit = new Button(this);
        exit.setText(R.string.engine_exit_yes);
        // finishAffinity closes this screen and the activities below it in the task, leaving the
        // app; the stay button closes only this screen, returning to the one before.
        exit.setOnClickListener(v -> finishAffinity());
        Button stay = new Button(this);
        stay.setText(R.string.engine_exit_no);
        stay.setOnClickListener(v -> finish());
        buttons.addView(exit);
        buttons.addView(stay);
        root.addView(buttons);
        setContentView(root);
    }

    /** Opens an app list entry's link (its store page). */
    public void openAppListRedirect(String url) {
        openUrl(url);
    }

    public void openUrl(String url) {
        try {
            // Uri.parse does not validate, so a bad link or no handling app surfaces here as an
            // exception.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.d("ExitAdsActivity", "openUrl " + url + " " + e);
        }
    }

    /** A row or game image that failed to load is hidden. */
    public void onImageLoadFailed(ImageView imageView, int position) {
        Log.d("ExitAdsActivity", "image load failed " + position);
        // GONE rather than INVISIBLE, so the failed image takes no space in its row.
        imageView.setVisibility(View.GONE);
    }
}

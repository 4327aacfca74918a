/*
 * Shows a list of ExitAppListResponse entries, one row each: onCreateViewHolder inflates the row
 * layout into an AppListViewHolder, and onBindViewHolder loads the entry's app_list_src image with
 * Picasso, or shows the animation view when there is no source.
 */
package app.applist;

import imaging.ImageLoadCallback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.game.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import engine.app.server.v2.ExitAppListResponse;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so the row count follows later changes to the caller's list;
     * every element must be an ExitAppListResponse or the casts in onBindViewHolder throw.
     */
    public final List items;
    public AppListAdapter(List list) {
       this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppListViewHolder holder = (AppListViewHolder) viewHolder;
        List list = this.items;
        StringBuilder sb = new StringBuilder("Hello onBindViewHolder gjshj ");
        sb.append(((ExitAppListResponse) list.get(i)).app_list_button_text);
        Log.d("Type6Adapter", sb.toString());
        ExitAppListResponse response = (ExitAppListResponse) list.get(i);
        String src = response.app_list_src;
        // A null or empty source sets visibility 0 (VISIBLE) on the animation view and 8 (GONE) on
        // the image view, and no load starts; a load still pending for this recycled row is
        // cancelled.
        if (src == null || src.isEmpty()) {
            Picasso.get().cancelRequest(holder.imageView);
            holder.animationView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }
        else {
            String imageUrl = response.app_list_src;
            ImageView imageView = holder.imageView;
            // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so
            // every bind of a row requests the image again.
            Picasso.get().load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView, new ImageLoadCallback(holder.animationView, imageView, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exit_app_row, viewGroup, false);
        AppListViewHolder holder = new AppListViewHolder(inflate);
        return holder;
    }
}

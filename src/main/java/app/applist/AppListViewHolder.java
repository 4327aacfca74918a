/*
 * Holds one list row's ImageView and LottieAnimationView, found by id once in the constructor;
 * AppListAdapter creates it and fills both views when binding.
 */
package app.applist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.game.R;

public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public AppListViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.app_image);
        this.animationView = (LottieAnimationView) view.findViewById(R.id.app_placeholder_animation);
    }
}

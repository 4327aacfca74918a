/*
 * Picasso's answer for a list row's image: a loaded image shows and the placeholder animation
 * hides; a failed load shows the animation instead.
 */
package imaging;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final View animationView;
    public final ImageView imageView;
    public final int kind;

    public ImageLoadCallback(View animationView, ImageView imageView, int kind) {
        this.animationView = animationView;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        animationView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        animationView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }
}

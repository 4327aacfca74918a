/*
 * Spaces the coin rows of the purchase page's horizontal list: every item gets the same gap on
 * its left and right.
 */
package app.billing.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.round(8 * view.getResources().getDisplayMetrics().density);
        outRect.left = spacing;
        outRect.right = spacing;
    }
}

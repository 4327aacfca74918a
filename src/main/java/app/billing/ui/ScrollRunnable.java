/*
 * Posted by the purchase page a moment after it opens. Kind 1 scrolls the top plan list back to
 * its first row, so the plans are shown from the top once the rows have been laid out.
 */
package app.billing.ui;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable {
    public final Activity activity;
    public final RecyclerView recyclerView;
    public final int kind;

    public ScrollRunnable(Activity activity, RecyclerView recyclerView, int kind) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && !activity.isFinishing() && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}

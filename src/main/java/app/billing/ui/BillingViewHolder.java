/*
 * Holds the price, title, layout and icon views of one billing row. The fields start null, and
 * BillingListAdapter.onCreateViewHolder fills them right after construction.
 */
package app.billing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BillingViewHolder extends RecyclerView.ViewHolder {

    public TextView priceText;
    public TextView titleText;
    public RelativeLayout itemLayout;
    public ImageView iconImage;

    public BillingViewHolder(View itemView) {
        super(itemView);
    }
}

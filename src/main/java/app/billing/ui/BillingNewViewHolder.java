/*
 * Holds the views of one row in BillingListAdapterNew. These are the price, coin, strike-through,
 * trial and offer texts, the images, the selection checkbox, the active-plan badge and the
 * best-value strip. All fields start null and are filled in onCreateViewHolder.
 */
package app.billing.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BillingNewViewHolder extends RecyclerView.ViewHolder {
    public TextView priceText;
    public ImageView productImage;
    public TextView coinsText;
    public TextView strikePriceText;
    public TextView trialText;
    public TextView offerText;

    public CheckBox checkBox;
    public RelativeLayout itemLayout;
    public RelativeLayout badgeLayout;
    public LinearLayout bestValueLayout;
    public ImageView iconImage;

    public BillingNewViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Shows billing offers in a RecyclerView, one row per Billing item in billingItems.
 * onCreateViewHolder inflates a row and caches its child views in a BillingViewHolder.
 * onBindViewHolder fills those views for one position and attaches a PositionClickListener, which
 * reports clicks to callback. billingItems, callback and activity are public fields that must be
 * set before the list is displayed.
 */
package app.billing.ui;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.game.R;
import com.squareup.picasso.Picasso;

import common.Texts;

import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingListAdapter extends RecyclerView.Adapter {

    /**
     * Receives row clicks through PositionClickListener; activity is the one passed to
     * Slave.hasPurchased.
     */
    public BillingListActivityNew callback;
    public BillingListActivityNew activity;
    public ArrayList billingItems;

    @Override
    public final int getItemCount() {
        // billingItems must be set before the list lays out, or this throws.
        return billingItems.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final BillingViewHolder holder = (BillingViewHolder) viewHolder;

        final Billing billing = (Billing) billingItems.get(position);
        Log.d("CustomViewHolder", "updateData A13 : >>" + billing.product_offer_text + " " + billing.product_offer_sub_text);
        final TextView coinsText = holder.titleText;
        coinsText.setText(Texts.concat(billing.product_offer_text, " Coins"));


        TextView priceText = holder.priceText;
        // Html.fromHtml parses product_price as HTML, and toString keeps only its text, so markup
        // in the price never shows.
        priceText.setText(Html.fromHtml(billing.product_price).toString());
        final ImageView iconImage = holder.iconImage;

        // Positions 0, 1 and 2 each load their own image, and every later position shares the
        // default one.
        switch (position) {
            case 0:
                Picasso.get().load(R.drawable.coin_pack_1).into(iconImage);
                break;
            case 1:
                Picasso.get().load(R.drawable.coin_pack_2).into(iconImage);
                break;
            case 2:
                Picasso.get().load(R.drawable.coin_pack_3).into(iconImage);
                break;
            default:

                Picasso.get().load(R.drawable.coin_pack_4).into(iconImage);
                break;
        }

        String billingType = billing.billing_type;
        // billing_type must be non-null, since hashCode is called on it directly. Each case also
        // checks equals, so a different string with the same hash falls through to break.
        switch (billingType.hashCode()) {
            case -53908720:
                if (billingType.equals("halfYear")) {
                    boolean isPlanActive = Slave.IS_HALFYEARLY;
                }
                break;
            case 3151468:
                if (billingType.equals("free")) {
                    boolean isPlanActive2 = Slave.hasPurchased(this.activity);
                }
                break;
            case 1236635661:
                if (billingType.equals("monthly")) {
                    boolean isPlanActive3 = Slave.IS_MONTHLY;
                }
                break;
            case -1066027719:
                if (billingType.equals("quarterly")) {
                    boolean isPlanActive4 = Slave.IS_QUARTERLY;
                }
                break;
            case -791707519:
                if (billingType.equals("weekly")) {
                    boolean isPlanActive5 = Slave.IS_WEEKLY;
                }
                break;
            case -734561654:
                if (billingType.equals("yearly")) {
                    boolean isPlanActive6 = Slave.IS_YEARLY;
                }
                break;
        }


        final RelativeLayout itemLayout = holder.itemLayout;
        // A new listener is made on every bind, so the position it carries matches the row's
        // latest bind.
        itemLayout.setOnClickListener(new PositionClickListener(this, position));


        Log.d("BillingListAdapterNew", "onBindViewHolder A13 : >>>>" + Slave.hasPurchased(this.activity) + " " + Slave.IS_PRO + " " + Slave.IS_YEARLY);

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_coin_row, null);
        Objects.requireNonNull(view);
        BillingViewHolder holder = new BillingViewHolder(view);

        // Child views are looked up once here and cached in the holder, so binding does not search
        // the view tree again.
        View priceView = view.findViewById(R.id.row_price);
        holder.priceText = (TextView) priceView;
        View titleView = view.findViewById(R.id.row_coins_text);
        holder.titleText = (TextView) titleView;

        View layoutView = view.findViewById(R.id.billing_row_layout);
        holder.itemLayout = (RelativeLayout) layoutView;
        View iconView = view.findViewById(R.id.row_icon);
        holder.iconImage = (ImageView) iconView;
        return holder;
    }

}

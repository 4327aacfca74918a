/*
 * Shows subscription and coin offers as selectable rows, one per Billing item in billingItems.
 * onBindViewHolder fills texts and images, decides which row looks selected, and then restyles
 * rows by plan type from the static Slave flags. isPlanActive is shared between binding and
 * BillingItemClickListener, and selectedPosition is written both by taps and during binding.
 * callback, activity and billingItems must be set before the list is displayed.
 */
package app.billing.ui;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.game.R;
import com.squareup.picasso.Picasso;

import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingListAdapterNew extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first row looks selected until a tap or a bound row with an active plan
     * moves it.
     */
    public int selectedPosition = 0;
    public BillingListActivityNew callback;
    public BillingListActivityNew activity;
    public ArrayList billingItems;
    /**
     * Maps a billing type to the matching Slave flag, for example "weekly" to Slave.IS_WEEKLY.
     * "free" instead asks Slave.hasPurchased with activity. Any other type, including "pro",
     * returns false. planId must be non-null, because hashCode is called on it first.
     */
    public final boolean isPlanActive(String planId) {
        switch (planId.hashCode()) {
            case 3151468:
                if (planId.equals("free")) {

                    return Slave.hasPurchased(this.activity);
                }
                return false;
            case 1236635661:
                if (planId.equals("monthly")) {
                    return Slave.IS_MONTHLY;
                }
                return false;
            case -53908720:
                if (planId.equals("halfYear")) {
                    return Slave.IS_HALFYEARLY;
                }
                return false;
            case -791707519:
                if (planId.equals("weekly")) {
                    return Slave.IS_WEEKLY;
                }
                return false;
            case -1066027719:
                if (planId.equals("quarterly")) {
                    return Slave.IS_QUARTERLY;
                }
                return false;
            case -734561654:
                if (planId.equals("yearly")) {
                    return Slave.IS_YEARLY;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final int getItemCount() {
        return this.billingItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BillingNewViewHolder holder = (BillingNewViewHolder) viewHolder;
        Billing billing = (Billing) this.billingItems.get(position);
        // Rows 0 and 1 show the best-value strip, one icon, and the sub text followed by " Coins".
        // Later rows hide the strip, use another icon, and show the sub text alone.
        if (position < 2) {
            holder.bestValueLayout.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.plan_icon_1).into(holder.iconImage);
            holder.coinsText.setText(billing.product_offer_sub_text + " Coins");
        }else {
            holder.bestValueLayout.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.plan_icon_2).into(holder.iconImage);
            holder.coinsText.setText(billing.product_offer_sub_text);
        }
        Picasso.get().load(billing.product_offer_src).into(holder.productImage);
        TextView priceText = holder.priceText;
        priceText.setText(Html.fromHtml(billing.product_price).toString());
        String experimentStatus = Slave.INAPP_EXPERIMENT_STATUS;

        // The old price is struck through only when the experiment status equals "true" in any
        // letter case and the type is exactly "price". Paint flag 16 is Paint.STRIKE_THRU_FLAG.
        if (experimentStatus != null && experimentStatus.equalsIgnoreCase("true")) {
            String experimentType = Slave.INAPP_EXPERIMENT_TYPE;
            if (experimentType != null && experimentType.equals("price")) {
                TextView strikePriceText = holder.strikePriceText;
                strikePriceText.setText(Html.fromHtml(billing.pre_product_price).toString());
                strikePriceText.setPaintFlags(16);
            }
        }

        // iap_product_trial_des must be non-null, because equals is called on it. A non-empty
        // value shows the trial line, and an empty one hides it.
        if (!billing.iap_product_trial_des.equals("") && billing.iap_product_trial_des.length() > 0 && billing.iap_product_trial_des.length() > 0) {
            holder.trialText.setVisibility(View.VISIBLE);
            holder.trialText.setText(billing.iap_product_trial_des);
        } else {
            holder.trialText.setVisibility(View.GONE);
        }
        // Same rule for product_offer_text: it must be non-null, a non-empty value is shown, and
        // an empty one hides the offer line.
        if (!billing.product_offer_text.equals("") && billing.product_offer_text.length() > 0 && billing.product_offer_text.length() > 0) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(billing.product_offer_text);
        } else {
            holder.offerText.setVisibility(View.GONE);
        }
        CheckBox checkBox = holder.checkBox;
        // Holders are reused across positions, so the checkbox is cleared before this row's state
        // is worked out.
        checkBox.setChecked(false);
        String planType = billing.billing_type;
        // Binding a row whose plan is active moves the selection to it, so the selection follows
        // the active plan. Because rows bind in turn, the last active row bound is the one kept.
        if (isPlanActive(planType)) {

            this.selectedPosition = position;
        }

        RelativeLayout itemLayout = holder.itemLayout;
        // The selected row is checked and gets the selected background only if its plan is not
        // already active. An active plan row is unchecked with the plain background, which the
        // per-type block below then overrides.
        if (position == this.selectedPosition) {
            String selectedType = billing.billing_type;
            if (!isPlanActive(selectedType)) {

               checkBox.setChecked(true);
                     itemLayout.setBackgroundResource(R.drawable.plan_row_selected);
              } else {
                checkBox.setChecked(false);
                itemLayout.setBackgroundResource(R.drawable.plan_row_unselected);

            }
        } else {
            checkBox.setChecked(false);
            itemLayout.setBackgroundResource(R.drawable.plan_row_unselected);
        }
        // A fresh listener per bind carries this row's position and Billing item.
        itemLayout.setOnClickListener(new BillingItemClickListener(position, billing, this));

        Log.d("BillingListAdapterNew", "onBindViewHolder A13 : >>>>" + Slave.hasPurchased(this.activity) + " " + Slave.IS_PRO + " " + Slave.IS_YEARLY);
        String billingType = billing.billing_type;
        // This block runs after the selection styling and overrides it. A row whose plan is held
        // gets the selected background, a checked but hidden checkbox, the badge and alpha 0.5. A
        // row for a lesser plan is dimmed when a larger plan is held. For example, with only
        // Slave.IS_YEARLY true, the yearly row shows the badge while the weekly, monthly,
        // quarterly and halfYear rows drop to alpha 0.5.
        if (billingType != null) {
            switch (billingType.hashCode()) {
                case -1066027719:
                    if (billingType.equals("quarterly")) {

                        boolean isPlanActive = Slave.IS_QUARTERLY;
                        if (isPlanActive) {
                            itemLayout.setBackgroundResource(R.drawable.plan_row_selected);

                            checkBox.setChecked(true);
                            checkBox.setVisibility(View.GONE);
                            holder.badgeLayout.setVisibility(View.VISIBLE);
                            itemLayout.setAlpha(0.5f);
                         } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            itemLayout.setAlpha(0.5f);
                        }
                    }

                    break;
                case -791707519:
                    if (billingType.equals("weekly")) {

                        boolean isPlanActive2 = Slave.IS_WEEKLY;
                        if (isPlanActive2) {
                            itemLayout.setBackgroundResource(R.drawable.plan_row_selected);

                            checkBox.setChecked(true);
                            checkBox.setVisibility(View.GONE);
                            holder.badgeLayout.setVisibility(View.VISIBLE);
                            itemLayout.setAlpha(0.5f);
                         } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            itemLayout.setAlpha(0.5f);
                        }
                    }
                    break;
                case -734561654:
                    if (billingType.equals("yearly")) {

                        boolean isPlanActive3 = Slave.IS_YEARLY;
                        if (isPlanActive3) {
                            itemLayout.setBackgroundResource(R.drawable.plan_row_selected);

                            checkBox.setChecked(true);
                            checkBox.setVisibility(View.GONE);
                            holder.badgeLayout.setVisibility(View.VISIBLE);
                            itemLayout.setAlpha(0.5f);
                        } else {
                            // A yearly row that is not held hides the badge and is never dimmed.
                            holder.badgeLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case -53908720:
                    if (billingType.equals("halfYear")) {

                        boolean isPlanActive4 = Slave.IS_HALFYEARLY;
                        if (isPlanActive4) {
                            itemLayout.setBackgroundResource(R.drawable.plan_row_selected);

                            checkBox.setChecked(true);
                            checkBox.setVisibility(View.GONE);
                            holder.badgeLayout.setVisibility(View.VISIBLE);
                            itemLayout.setAlpha(0.5f);
                         } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                            itemLayout.setAlpha(0.5f);
                        }
                    }
                    break;
                case 3151468:
                    if (billingType.equals("free")) {

                        Slave.hasPurchased(this.activity);
                    }
                    break;
                case 1236635661:
                    if (billingType.equals("monthly")) {

                        boolean isPlanActive5 = Slave.IS_MONTHLY;
                        if (isPlanActive5) {
                            itemLayout.setBackgroundResource(R.drawable.plan_row_selected);

                            checkBox.setChecked(true);
                            checkBox.setVisibility(View.GONE);
                            holder.badgeLayout.setVisibility(View.VISIBLE);
                            itemLayout.setAlpha(0.5f);
                          } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            itemLayout.setAlpha(0.5f);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the RecyclerView. The requireNonNull below fails fast if inflation yields nothing.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_plan_row, null);
        Objects.requireNonNull(view);
        BillingNewViewHolder holder = new BillingNewViewHolder(view);

        // Each child view is looked up once and cached in the holder, so binding does not search
        // the view tree again.
        View priceView = view.findViewById(R.id.row_price);
        holder.priceText = (TextView) priceView;

        View layoutView = view.findViewById(R.id.plan_price_layout);
        RelativeLayout layout = (RelativeLayout) layoutView;

        View coinsView = view.findViewById(R.id.row_coins_text);
        holder.coinsText = (TextView) coinsView;

        View strikePriceView = view.findViewById(R.id.row_old_price);
        holder.strikePriceText = (TextView) strikePriceView;

        View offerView = view.findViewById(R.id.row_offer_text);
        holder.offerText = (TextView) offerView;

        View trialView = view.findViewById(R.id.row_trial_text);
        holder.trialText = (TextView) trialView;

        View productImageView = view.findViewById(R.id.product_image);
        holder.productImage = (ImageView) productImageView;
        View checkBoxView = view.findViewById(R.id.plan_check);
        holder.checkBox = (CheckBox) checkBoxView;

        View itemLayoutView = view.findViewById(R.id.billing_row_layout);
        holder.itemLayout = (RelativeLayout) itemLayoutView;
        View badgeView = view.findViewById(R.id.plan_badge_layout);
        holder.badgeLayout = (RelativeLayout) badgeView;
        View bestValueView = view.findViewById(R.id.best_value_layout);
        holder.bestValueLayout = (LinearLayout) bestValueView;
        View iconView = view.findViewById(R.id.row_icon);
        holder.iconImage = (ImageView) iconView;
        return holder;
    }

}

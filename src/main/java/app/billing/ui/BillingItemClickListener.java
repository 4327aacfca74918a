/*
 * Handles a tap on a row of BillingListAdapterNew. Rows 0 and 1 are plan rows: a tap is refused
 * with a short toast when the user already holds pro or yearly, or holds that row's own plan.
 * Otherwise the adapter's selectedPosition moves to the row, the activity is told, and the whole
 * list redraws. Rows from position 2 on skip all checks and go straight to the activity.
 */
package app.billing.ui;

import android.view.View;
import android.widget.Toast;

import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

public final class BillingItemClickListener implements View.OnClickListener {
    public final int position;
    public final Billing billing;
    public final BillingListAdapterNew adapter;

    public BillingItemClickListener(int position, Billing billing, BillingListAdapterNew adapter) {
        this.position = position;
        this.billing = billing;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Billing billing = this.billing;
        BillingListAdapterNew adapter = this.adapter;
        BillingListActivityNew callback = adapter.callback;
        int i = this.position;
        if (i < 2) {
            boolean isPlanActive = Slave.IS_PRO;
            BillingListActivityNew activity = adapter.activity;
            // Only a yearly member without pro skips these checks for the "pro" item.
            if (isPlanActive || !Slave.IS_YEARLY || !billing.billing_type.equals("pro")) {
                // Toast duration 0 is Toast.LENGTH_SHORT. Returning here leaves the selection
                // unchanged.
                if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    Toast.makeText(activity, "You are already a premium member", Toast.LENGTH_SHORT).show();
                    return;
                }
                String str = billing.billing_type;
                // For example, with Slave.IS_MONTHLY true and a "monthly" item at position 1,
                // isPlanActive returns true and the tap only shows the toast.
                if (adapter.isPlanActive(str)) {
                    Toast.makeText(activity, "You are already a premium member", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            logging.AppEvents.logEvent(activity, "BILLING_PAGE_ITEM_CLICK");
            // selectedPosition is set before notifyDataSetChanged, so the rebind of every row
            // draws the highlight on this row.
            adapter.selectedPosition = i;
            callback.onBillingItemClicked(i, true);
            adapter.notifyDataSetChanged();
        } else {
            callback.onBillingItemClicked(i, true);
        }
    }
}

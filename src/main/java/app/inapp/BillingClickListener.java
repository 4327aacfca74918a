/*
 * Handles two buttons of BillingListActivityNew, chosen by kind: kind 0 reports a subscription
 * attempt and buys the first top item, and any other kind swaps the subscription panel for the
 * plan view. All state read or changed lives on the activity passed in.
 */
package app.inapp;

import android.view.View;

import app.funcref.Intrinsics;
import engine.app.inapp.BillingListActivityNew;

public final class BillingClickListener implements View.OnClickListener {

    public final int kind;
    public final BillingListActivityNew activity;

    public BillingClickListener(BillingListActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BillingListActivityNew billingListActivityNew = this.activity;
        switch (this.kind) {
            case 0:
                int i = BillingListActivityNew.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(billingListActivityNew, "this$0");
                logging.AppEvents.logEvent(billingListActivityNew, "ATTEMPT_SUBS_BTN_CLICK");
                // Until topBillingItems is set, the click is only reported and no purchase starts.
                if (billingListActivityNew.topBillingItems != null) {
                    billingListActivityNew.purchaseItemAt(0);
                }
                break;
            default:
                int i2 = BillingListActivityNew.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(billingListActivityNew, "this$0");
                View view2 = billingListActivityNew.subscriptionLayout;
                if (view2 != null) {
                    // 8 is View.GONE and the 0 used below is View.VISIBLE; each view is
                    // null-checked, so a layout missing one still updates the rest.
                    view2.setVisibility(View.GONE);
                }
                View view3 = billingListActivityNew.planLayout;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                View view4 = billingListActivityNew.titleText;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                View view5 = billingListActivityNew.rewardLayout;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}

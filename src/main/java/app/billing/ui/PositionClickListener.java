/*
 * Forwards a click on a billing row to the adapter's callback, passing the position captured when
 * the listener was made and false as the second argument.
 */
package app.billing.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;

    public final BillingListAdapter adapter;

    public PositionClickListener(BillingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BillingListAdapter adapter = this.adapter;

        adapter.callback.onBillingItemClicked(this.position, false);
    }
}

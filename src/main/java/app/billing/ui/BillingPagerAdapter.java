/*
 * Extends BasePagerAdapter with the billing activity and the item list passed at construction;
 * both are stored as given and never reassigned.
 */
package app.billing.ui;

import engine.app.inapp.BillingListActivityNew;

import java.util.List;

import pager.BasePagerAdapter;

public final class BillingPagerAdapter extends BasePagerAdapter {
    public final BillingListActivityNew activity;
    public final List items;

    public BillingPagerAdapter(BillingListActivityNew activity, List items) {
        this.activity = activity;
        this.items = items;
    }
}

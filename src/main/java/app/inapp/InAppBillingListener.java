/*
 * Receives billing results for BillingHelper and turns them into helper actions and listener
 * callbacks. Successful purchase lists go to handlePurchases. Otherwise billing is ended with
 * finishBilling, after the listener hears about a cancel or about the product ids not yet bought.
 */
package app.inapp;

import android.util.Log;

import ads.util.AdStrings;
import billing.BillingResult;
import billing.ProductDetail;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;
import app.listener.BillingUpdateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InAppBillingListener implements PurchasesUpdatedListener, PurchasesResponseListener {

    public final BillingHelper manager;

    public InAppBillingListener(BillingHelper billingHelper) {
        this.manager = billingHelper;
    }

    /**
     * list must be non-null because its size is logged before any check.
     */
    @Override
    public void onQueryPurchasesResult(BillingResult billingResult, List list) {
        BillingHelper billingHelper = this.manager;
        Log.d("InAppBillingManager", "queryAlreadyPurchasesResult: " + billingHelper.billingType + "  " + billingHelper.products + "  " + billingResult.responseCode + " " + list.size() + "  " + list);
        // Code 0 with at least one purchase goes to handlePurchases; an error code or an empty
        // list falls through to the no-purchases report.
        if (billingResult.responseCode == 0 && list.size() > 0) {
            billingHelper.handlePurchases(list);
            return;
        }
        // Nothing purchased yet: report every known product id
        ArrayList productIds = new ArrayList();
        ArrayList productList = (ArrayList) billingHelper.products;
        Iterator it = productList.iterator();
        while (it.hasNext()) {
            ProductDetail productDetail = (ProductDetail) it.next();
            productIds.add(productDetail.productId);
            StringBuilder sb = new StringBuilder("queryAlreadyPurchasesResult: product ");
            sb.append(productDetail.productId);
            sb.append(" ");
            AdStrings.appendAndLog(sb, productDetail.productType, "InAppBillingManager");
        }
        ((BillingUpdateListener) billingHelper.listener).onPurchaseFailed(productIds);
        billingHelper.finishBilling();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingHelper billingHelper = this.manager;
        billingHelper.getClass();
        StringBuilder sb = new StringBuilder("onPurchasesUpdated: ");
        sb.append(billingResult.responseCode);
        sb.append(" ");
        AdStrings.appendAndLog(sb, billingResult.debugMessage, "InAppBillingManager");
        int i = billingResult.responseCode;
        // Code 0 with a null list is not treated as success and falls to the final error branch.
        if (i == 0 && list != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok " + list);
            billingHelper.handlePurchases(list);
            return;
        }
        // Code 7 skips finishBilling here, and handleAlreadyOwned decides what follows.
        if (i == 7) {
            billingHelper.handleAlreadyOwned();
            return;
        }
        if (i == 1) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user canceled " + billingResult.responseCode);
            // Billing is finished before the listener learns that the purchase of productID
            // was canceled.
            billingHelper.finishBilling();
            ((BillingUpdateListener) billingHelper.listener).onPurchaseCanceled(billingHelper.productID);
            return;
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: error " + billingResult.responseCode);
        // Any other code, for example 3, is only logged and ends billing without a listener
        // callback.
        billingHelper.finishBilling();
    }
}

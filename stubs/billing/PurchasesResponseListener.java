/*
 * Stand-in for Play Billing's PurchasesResponseListener: receives the purchases the user owns for
 * one product type (never null, empty when there are none).
 */
package billing;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResult(BillingResult billingResult, List purchases);
}

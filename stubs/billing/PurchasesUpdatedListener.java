/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: receives the outcome of a purchase flow
 * with the purchases it made (null when there are none).
 */
package billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}

/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener: receives the result of
 * acknowledging a purchase.
 */
package billing;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

/*
 * Stand-in for Play Billing's BillingConfigResponseListener: receives the billing config (country
 * code) query's result, or null with an error result.
 */
package billing;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, Object billingConfig);
}

/*
 * Stand-in for Play Billing's ConsumeResponseListener: receives the result of consuming a
 * purchase, with the purchase token it was asked for.
 */
package billing;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

/*
 * Stand-in for Play Billing's BillingClientStateListener: told when startConnection has connected
 * (or failed) and when the connection is lost.
 */
package billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

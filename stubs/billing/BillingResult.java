/*
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api.BillingResult, which the
 * shrunk code names billing.BillingResult): the response code of a billing call and its debug
 * message. Codes follow Play Billing: 0 OK, 1 USER_CANCELED, 7 ITEM_ALREADY_OWNED, -1
 * SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT.
 */
package billing;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}

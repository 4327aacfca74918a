/*
 * Stand-in for Play Billing's internal factory of API-failure log events (zzcb in the library):
 * builds the log record of one failed billing call.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzhe;

public final class BillingEventFactory {
    private BillingEventFactory() {
    }

    /**
     * eventType is the failure reason, operation the billing call (e.g. 7 product details, 9
     * purchases query, 13 billing config, 3 consume).
     */
    public static zzhe create(int eventType, int operation, BillingResult billingResult) {
        return new zzhe(eventType, operation, billingResult.responseCode, billingResult.debugMessage);
    }
}

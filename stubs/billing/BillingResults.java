/*
 * Stand-in for Play Billing's internal table of fixed BillingResult values (zzcc in the library)
 * that the client reports without asking the Play Store.
 */
package billing;

/**
 * Shared fixed results; by response code alone, CLIENT_NOT_READY and SERVICE_DISCONNECTED (both
 * -1) look the same.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "User canceled the purchase flow.");
    public static final BillingResult CLIENT_NOT_READY = new BillingResult(-1, "Billing service is not connected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Requested feature is not supported.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "Invalid arguments.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult EMPTY_PRODUCT_TYPE = new BillingResult(5, "Product type can't be empty.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");

    private BillingResults() {
    }
}

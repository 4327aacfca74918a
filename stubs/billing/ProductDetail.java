/*
 * Stand-in for Play Billing's QueryProductDetailsParams.Product: one product id to query, with its
 * type ("inapp" or "subs").
 */
package billing;

public final class ProductDetail {
    public final String productId;
    public final String productType;

    public ProductDetail(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}

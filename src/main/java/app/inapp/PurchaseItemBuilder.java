/*
 * Builds one product entry of a billing query or purchase: the product id and its type
 * ("inapp" or "subs").
 */
package app.inapp;

import billing.ProductDetail;

public final class PurchaseItemBuilder {
    public final int kind;
    public String productId;
    public String productType;

    public PurchaseItemBuilder(int kind) {
        this.kind = kind;
    }

    public ProductDetail build() {
        return new ProductDetail(productId, productType);
    }
}

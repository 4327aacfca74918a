/*
 * Stand-in for the reading side of Play Billing's QueryProductDetailsParams: the products
 * (billing.ProductDetail) a product-details query asks for.
 */
package billing;

import java.util.List;

public interface ProductListQuery {
    List<ProductDetail> getProductList();
}

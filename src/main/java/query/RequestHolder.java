/*
 * The product-details query handed to the billing client: it reads the products to look up from
 * the ProductRequest it wraps.
 */
package query;

import java.util.List;

import billing.ProductDetail;
import billing.ProductListQuery;

public final class RequestHolder implements ProductListQuery {
    public final ProductRequest request;

    public RequestHolder(ProductRequest request) {
        this.request = request;
    }

    @Override
    public List<ProductDetail> getProductList() {
        return (List<ProductDetail>) request.productList;
    }
}

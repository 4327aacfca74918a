/*
 * Stand-in for Play Billing's product-details query task (the Callable BillingClientImpl runs for
 * queryProductDetailsAsync). It answers, on the main looper, OK with one
 * com.android.billingclient.api.ProductDetails for each product the query asked for, in order;
 * when the client is no longer connected, its current result with no details.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductQueryTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final ProductListQuery query;
    private final ProductDetailsResponseListener listener;

    /** kind is the library's task selector; 0, the product-details query, is the only task there is. */
    public ProductQueryTask(BillingClientImpl client, ProductListQuery query, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final List<ProductDetails> details = new ArrayList<>();
        final BillingResult result = client.isReady() ? BillingResults.OK : client.getCurrentResult();
        if (client.isReady()) {
            for (ProductDetail product : query.getProductList()) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResult(result, details);
            }
        });
        return null;
    }
}

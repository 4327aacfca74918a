/*
 * Stand-in for Play Billing's ProductDetailsResponseListener: receives the details
 * (com.android.billingclient.api.ProductDetails) of the products a query asked for.
 */
package billing;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResult(BillingResult billingResult, List productDetailsList);
}

/*
 * What a BillingHelper reports back to whoever asked for a purchase or a purchase check: the
 * purchases made or owned, the product ids the user does not own, and the product id whose
 * purchase the user cancelled.
 */
package app.listener;

import java.util.ArrayList;

public interface BillingUpdateListener {
    void onPurchaseSuccess(ArrayList purchases);

    void onPurchaseFailed(ArrayList productIds);

    void onPurchaseCanceled(String productId);
}

/*
 * One small holder used in several roles, told apart by kind. Built with (kind, flag) it is the
 * product-details query: productList holds the products asked for. Built with (callback, kind) it
 * keeps callback: for kind 1 that is the MultiCallback of a BillingHelper's connection, and
 * onProductDetailsResult hands the store's answer to that helper; for kind 6 it is the install
 * referrer's Bundle; a font request keeps its FontRetrievalCallback there.
 */
package query;

import java.util.List;

import app.inapp.BillingHelper;
import app.inapp.MultiCallback;
import billing.BillingResult;
import billing.ProductDetailsResponseListener;

public final class ProductRequest implements ProductDetailsResponseListener {
    public final int kind;
    public final boolean flag;
    public Object productList;
    public Object callback;

    public ProductRequest(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public ProductRequest(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
        this.flag = false;
    }

    @Override
    public void onProductDetailsResult(BillingResult billingResult, List productDetailsList) {
        if (kind == 1) {
            ((BillingHelper) ((MultiCallback) callback).target).onProductDetails(billingResult, productDetailsList);
        }
    }
}

/*
 * The app's Play Billing wrapper (log tag "InAppBillingManager"). Each request connects a client of
 * its own, which finishBilling ends when the request is over: initiatePurchaseFlow connects, looks up the products and opens the store's purchase sheet for
 * the first of them; queryProducts connects, looks up the products and asks which purchases of
 * that type the user owns. The answers come back through InAppBillingListener and reach listener,
 * a BillingUpdateListener: onPurchaseSuccess with the purchases made or owned, onPurchaseFailed
 * with the product ids the user does not own, onPurchaseCanceled with productID.
 */
package app.inapp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingCallback;
import app.listener.BillingUpdateListener;
import billing.BillingResult;

public final class BillingHelper {
    public final Activity activity;
    /** A BillingUpdateListener: the purchase page or the subscription sync. */
    public final Object listener;
    public final InAppBillingListener billingListener;
    public BillingClient billingClient;
    /** The products of the current request (billing.ProductDetail), all of one type. */
    public ArrayList products;
    /** "inapp" or "subs". */
    public String billingType;
    /** The product whose purchase was started; reported back when the user cancels. */
    public String productID;
    public boolean isInApp;
    /** Whether owned purchases are consumed once acknowledged, so they can be bought again. */
    public boolean consumeEnabled;
    /** True for a purchase flow, false for an ownership query. */
    public boolean purchaseFlow;
    private int pendingAcknowledgements;

    public BillingHelper(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
        this.billingListener = new InAppBillingListener(this);
    }

    public void initiatePurchaseFlow(String type, ArrayList productList, boolean consume) {
        startConnection(type, productList, consume, true);
    }

    public void queryProducts(String type, ArrayList productList, boolean consume) {
        startConnection(type, productList, consume, false);
    }

    private void startConnection(String type, ArrayList productList, boolean consume, boolean flow) {
        Log.d("InAppBillingManager", "startConnection: " + type + " " + flow);
        this.billingType = type;
        this.products = productList;
        this.consumeEnabled = consume;
        this.purchaseFlow = flow;
        // An ended client can't be reused, so each request (e.g. each purchase tapped on one page) builds a new one.
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(billingListener)
                .enablePendingPurchases()
                .build();
        // MultiCallback asks for the product details once connected; they come back to
        // onProductDetails.
        billingClient.startConnection(new MultiCallback(this));
    }

    /**
     * The store's details of products: a purchase flow opens the purchase sheet for the first
     * product, a query asks for the purchases of billingType. A failed or empty lookup ends the
     * request.
     */
    public void onProductDetails(BillingResult billingResult, List productDetailsList) {
        Log.d("InAppBillingManager", "onProductDetailsResponse: " + billingResult.responseCode + " " + productDetailsList);
        if (billingResult.responseCode != 0 || productDetailsList == null || productDetailsList.isEmpty()) {
            finishBilling();
            return;
        }
        if (purchaseFlow) {
            ProductDetails details = (ProductDetails) productDetailsList.get(0);
            BillingFlowParams.ProductDetailsParams.Builder params =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            // A subscription is bought through its first offer.
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                params.setOfferToken(offers.get(0).getOfferToken());
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params.build()))
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        } else {
            billingClient.queryPurchasesAsync(billingType, billingListener);
        }
    }

    /**
     * Collects the purchased items: acknowledged ones at once, new ones once the store has
     * acknowledged them (BillingCallback adds them, consuming them first if consumeEnabled). The
     * listener hears onPurchaseSuccess when every acknowledgement has answered.
     */
    public void handlePurchases(List purchases) {
        ArrayList purchaseList = new ArrayList();
        pendingAcknowledgements = 0;
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // 1 is PURCHASED; pending purchases wait until they are paid.
            if (purchase.getPurchaseState() != 1) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                purchaseList.add(purchase);
            } else {
                pendingAcknowledgements++;
                BillingCallback callback = new BillingCallback(this, purchase, purchaseList, 0);
                billingClient.acknowledgePurchase(purchase.getPurchaseToken(), result -> {
                    callback.onPurchasesUpdated(result);
                    if (--pendingAcknowledgements == 0) {
                        reportPurchases(purchaseList);
                    }
                });
            }
        }
        if (pendingAcknowledgements == 0) {
            reportPurchases(purchaseList);
        }
    }

    private void reportPurchases(ArrayList purchaseList) {
        Log.d("InAppBillingManager", "handlePurchases: " + purchaseList);
        finishBilling();
        ((BillingUpdateListener) listener).onPurchaseSuccess(purchaseList);
    }

    /** The product is owned already: the owned purchases of billingType are asked for instead. */
    public void handleAlreadyOwned() {
        billingClient.queryPurchasesAsync(billingType, billingListener);
    }

    public void finishBilling() {
        billingClient.endConnection();
    }

    public void consume(Purchase purchase) {
        billingClient.consumeAsync(purchase.getPurchaseToken(), (result, token) ->
                Log.d("InAppBillingManager", "consume: " + result.responseCode + " " + result.debugMessage));
    }
}

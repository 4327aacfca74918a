/*
 * Stand-in for Play Billing's BillingClient: the product type names and the client's calls. The
 * client that newBuilder(..).build() makes is billing.BillingClientImpl, which connects, answers
 * the products asked for, reports no purchases and ends every purchase flow as cancelled by the
 * user.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.AcknowledgePurchaseResponseListener;
import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingSetupListener;
import billing.ConsumeResponseListener;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;

public abstract class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        /** As in Play Billing, a client needs a context, a purchases listener and pending purchases enabled. */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClientImpl(context, listener);
        }
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingSetupListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void consumeAsync(String purchaseToken, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener);
}

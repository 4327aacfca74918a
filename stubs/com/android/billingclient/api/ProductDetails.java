/*
 * Stand-in for Play Billing's ProductDetails: the details the billing stand-in answers for a
 * product id it was asked about. Name and title are the product id, the one-time price is zero
 * in US dollars, and a subscription has one base-plan offer whose token names the product.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Play Billing builds ProductDetails from the Play Store's JSON record; this constructor takes
     * just an id and type and makes up the rest.
     */
    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            this.oneTimePurchaseOfferDetails = null;
            ArrayList<SubscriptionOfferDetails> offers = new ArrayList<>();
            offers.add(new SubscriptionOfferDetails(productId + ":base", "base"));
            this.subscriptionOfferDetails = Collections.unmodifiableList(offers);
        } else {
            this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails("$0.00", 0L, "USD");
            this.subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return productId;
    }

    public String getTitle() {
        return productId;
    }

    /**
     * Always empty in this stub, where Play Billing returns the product's own description.
     */
    public String getDescription() {
        return "";
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** Null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /**
     * Play Billing's offer also carries pricing phases, an offer id and offer tags; this one has
     * only a token and base plan.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final String basePlanId;

        SubscriptionOfferDetails(String offerToken, String basePlanId) {
            this.offerToken = offerToken;
            this.basePlanId = basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getBasePlanId() {
            return basePlanId;
        }
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }
}

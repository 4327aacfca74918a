/*
 * Holds the purchase page's product list parsed from the ad config.
 */
package engine.app.server.v2;

import java.util.ArrayList;

/**
 * Keeps one lazily created instance; getInstance is synchronized so concurrent first calls share
 * it.
 */
public class BillingResponseHandler {
    private static BillingResponseHandler instance;
    private ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingResponseHandler();
        }
        return instance;
    }

    public ArrayList<Billing> getBillingResponse() {
        // Returns the stored list itself, not a copy, so callers' changes affect later readers.
        return billingResponse;
    }

    public void setBillingResponse(ArrayList<Billing> list) {
        billingResponse = list;
    }
}

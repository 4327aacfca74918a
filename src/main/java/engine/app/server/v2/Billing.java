/*
 * One product of the purchase page from the ad config: its billing type and product id, the
 * offer texts and image, prices, trial descriptions and button text.
 */
package engine.app.server.v2;

public class Billing {
    public String billing_type;
    public String product_id;
    public String product_offer_text;
    public String product_offer_sub_text;
    public String product_price;
    public String product_offer_src;
    public String pre_product_price;
    public String iap_product_trial_des;
    public String iap_trial_des;
    public String button_text;
}

/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward a rewarded ad
 * grants.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** What an ad unit without a configured reward grants: 1 of type "". */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        public int getAmount() {
            return 1;
        }

        public String getType() {
            return "";
        }
    };

    int getAmount();

    String getType();
}

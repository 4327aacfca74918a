/*
 * The engine's per-install state in SharedPreferences: first run, coins and purchases, tutorial and
 * daily-reward progress, full-ad timing, GCM/FCM registration and topic subscriptions, referral
 * registration and the names of the splash and dashboard screens.
 */
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private SharedPreferences file and keeps no state of its own, so every instance reads
 * and writes the same values. Each getter reads one key with a fixed default, and each setter
 * writes one key and returns at once. Defaults are "NA" for the stored ids and versions, 0 for
 * counts and times, false for flags, except first_time, which starts true.
 */
public class GCMPreferences {
    private static final String PREF_NAME = "GCMPreferences";
    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setSplashName(String name) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set already sees the new value.
        preferences.edit().putString("splash_name", name).apply();
    }

    public void setDashboardName(String name) {
        preferences.edit().putString("dashboard_name", name).apply();
    }

    public long getLastExecutionTime() {
        // Reads 0 until a time has been saved, so callers see "never" as the earliest possible
        // time.
        return preferences.getLong("last_execution_time", 0L);
    }

    public void setLastExecutionTime(long time) {
        preferences.edit().putLong("last_execution_time", time).apply();
    }

    public int getRemainingTutorialPage() {
        return preferences.getInt("remaining_tutorial_page", 0);
    }

    public void setRemainingTutorialPage(int page) {
        preferences.edit().putInt("remaining_tutorial_page", page).apply();
    }

    public long getFullAdsTimingExits() {
        return preferences.getLong("full_ads_timing_exits", 0L);
    }

    public void setFullAdsTimingExits(long time) {
        preferences.edit().putLong("full_ads_timing_exits", time).apply();
    }

    public boolean getGCMRegister() {
        return preferences.getBoolean("gcm_register", false);
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public void setGCMRegister(Boolean registered) {
        preferences.edit().putBoolean("gcm_register", registered).apply();
    }

    public String getGCMID() {
        // The "NA" default is the same text as DataHubConstant.KEY_NA, so callers can test for
        // "not yet registered" with that marker.
        return preferences.getString("gcm_id", "NA");
    }

    public void setGCMID(String id) {
        preferences.edit().putString("gcm_id", id).apply();
    }

    public boolean getRegisterAllTopics() {
        return preferences.getBoolean("register_all_topics", false);
    }

    public void setRegisterAllTopics(Boolean registered) {
        preferences.edit().putBoolean("register_all_topics", registered).apply();
    }

    public String getTopicAppVersion() {
        // "NA" until a version is stored, so any real version compares as different and the topics
        // are treated as not yet set for it.
        return preferences.getString("topic_app_version", "NA");
    }

    public void setTopicAppVersion(String version) {
        preferences.edit().putString("topic_app_version", version).apply();
    }

    public boolean getAllSubscribeTopic() {
        return preferences.getBoolean("all_subscribe_topic", false);
    }

    public void setAllSubscribeTopic(boolean subscribed) {
        preferences.edit().putBoolean("all_subscribe_topic", subscribed).apply();
    }

    public void setOnBoardNotificationId(String id) {
        preferences.edit().putString("onboard_notification_id", id).apply();
    }

    public String getOnBoardNotificationId() {
        return preferences.getString("onboard_notification_id", "NA");
    }

    public int getOnBoardNotificationValue() {
        return preferences.getInt("onboard_notification_value", 0);
    }

    public void setOnBoardNotificationValue(int value) {
        preferences.edit().putInt("onboard_notification_value", value).apply();
    }

    public void setReferalRegister(Boolean registered) {
        preferences.edit().putBoolean("referal_register", registered).apply();
    }

    public boolean getReferalRegister() {
        return preferences.getBoolean("referal_register", false);
    }

    public boolean isFirsttime() {
        // Defaults to true, so a fresh install reads as its first run until setFirstTime(false) is
        // called.
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean("first_time", firstTime).apply();
    }

    public String getFirsttimeString() {
        // A separate key from first_time; the two flags are stored independently and can disagree.
        return preferences.getString("first_time_string", "false");
    }

    public void setFirsttimeString(String firstTime) {
        preferences.edit().putString("first_time_string", firstTime).apply();
    }

    public int getUserCoins() {
        return preferences.getInt("user_coins", 0);
    }

    public void setUserCoins(int coins) {
        preferences.edit().putInt("user_coins", coins).apply();
    }

    public int getcoinsPurchased() {
        return preferences.getInt("coins_purchased", 0);
    }

    public void setCoinsPurchased(int coins) {
        preferences.edit().putInt("coins_purchased", coins).apply();
    }

    public int getRemainingInAppPromptLimitCount() {
        // Reads 0 while the key has never been written.
        return preferences.getInt("remaining_inapp_prompt_limit_count", 0);
    }

    public void savePurchaseJSON(String json) {
        // Stores the JSON text exactly as given, with no parsing or checks.
        preferences.edit().putString("purchase_json", json).apply();
    }

    public long getDailyRewardClaimedTime() {
        return preferences.getLong("daily_reward_claimed_time", 0L);
    }

    public void setDailyRewardClaimedTime(long time) {
        preferences.edit().putLong("daily_reward_claimed_time", time).apply();
    }

    public boolean isDailyRewardClaimed() {
        return preferences.getBoolean("daily_reward_claimed", false);
    }

    public void setDailyRewardClaimed(boolean claimed) {
        preferences.edit().putBoolean("daily_reward_claimed", claimed).apply();
    }

    public long getWatchAddTime() {
        return preferences.getLong("watch_add_time", 0L);
    }

    public void setWatchAddTime(long time) {
        preferences.edit().putLong("watch_add_time", time).apply();
    }

    public boolean isWatchAdRewardRenewed() {
        return preferences.getBoolean("watch_ad_reward_renewed", false);
    }

    public void setWatchAdRewardRenewed(boolean renewed) {
        preferences.edit().putBoolean("watch_ad_reward_renewed", renewed).apply();
    }

    public int getWatchedRewardedAdd() {
        // A count, starting at 0, separate from the watch-ad time and renewed flag above.
        return preferences.getInt("watched_rewarded_add", 0);
    }

    public void setWatchedRewardedAdd(int count) {
        preferences.edit().putInt("watched_rewarded_add", count).apply();
    }
}

/*
 * The subscription flags kept across starts: one boolean per plan (is_weekly, is_monthly,
 * is_quarterly, is_halfyearly, is_yearly) and is_premium for the one-time pro product, in one
 * SharedPreferences file. The purchase page and the subscription sync write them through the
 * setters and read them back through preferences to copy them into
 * the Slave flags.
 */
package preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Object preferences;
    public final Object editor;

    public PreferenceManager(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("billing_subscriptions", Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.editor = prefs.edit();
    }

    public void setWeekly(boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean("is_weekly", value).commit();
    }

    public void setMonthly(boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean("is_monthly", value).commit();
    }

    public void setQuarterly(boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean("is_quarterly", value).commit();
    }

    public void setHalfYearly(boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean("is_halfyearly", value).commit();
    }

    public void setYearly(boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean("is_yearly", value).commit();
    }
}

/*
 * The engine's stored server state in SharedPreferences: the app name, the launch count, the app
 * version and data version the stored ads response belongs to, that response itself (KEY_NA when
 * none) and the CDO count.
 */
package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHubPreference {
    private static final String PREF_NAME = "DataHubPreference";
    private final SharedPreferences preferences;

    public DataHubPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setAppName(String name) {
        preferences.edit().putString("app_name", name).apply();
    }

    public String getAppname() {
        return preferences.getString("app_name", "Dear");
    }

    /** The number of app launches so far, as text; "0" before the first. */
    public String getAppLaunchCount() {
        return preferences.getString("app_launch_count", "0");
    }

    public void setAppLaunchCount(String count) {
        preferences.edit().putString("app_launch_count", count).apply();
    }

    /** The app version the stored ads response was saved under, or KEY_NA. */
    public String getAppVersion() {
        return preferences.getString("app_version", DataHubConstant.KEY_NA);
    }

    public void setAppVersion(String version) {
        preferences.edit().putString("app_version", version).apply();
    }

    /** The server's data version of the stored ads response, or KEY_NA. */
    public String getDataVersion() {
        return preferences.getString("data_version", DataHubConstant.KEY_NA);
    }

    public void setDataVersion(String version) {
        preferences.edit().putString("data_version", version).apply();
    }

    public String getAdsResponse() {
        return preferences.getString("ads_response", DataHubConstant.KEY_NA);
    }

    public void setAdsResponse(String response) {
        preferences.edit().putString("ads_response", response).apply();
    }

    public int getCdoCount() {
        return preferences.getInt("cdo_count", 0);
    }

    public void setCdoCount(int count) {
        preferences.edit().putInt("cdo_count", count).apply();
    }
}

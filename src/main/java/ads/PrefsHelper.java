/*
 * Small helpers the ad engine and the screens share: network check, days since install, numeric
 * settings from the ad config, the navigation full-ad counter and the app-open start counter kept
 * in SharedPreferences, the privacy/terms layout on first run, and sharing the app.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubConstant;

public class PrefsHelper {
    private static final String ADS_COUNT = "fullservicecount";
    private static final String START_COUNT = "fullservicecount_start";

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isInternetAvailable(context);
    }

    /** Whole days since the app was first installed. */
    public static long getDayDifference(Context context) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
        return (System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000);
    }

    /** The setting as a number; 0 when it is not one. */
    public static int parseSetting(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String value) {
        return parseSetting(value);
    }

    public static int getAdsCount(Context context) {
        return context.getSharedPreferences(ADS_COUNT, Context.MODE_PRIVATE).getInt(ADS_COUNT, 0);
    }

    /** -1 adds one to the counter; any other value is stored as it is. */
    public static void setAdsCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(ADS_COUNT, Context.MODE_PRIVATE);
        prefs.edit().putInt(ADS_COUNT, count == -1 ? prefs.getInt(ADS_COUNT, 0) + 1 : count).apply();
    }

    public static int getAppLaunchCount(Context context) {
        return DataHubConstant.APP_LAUNCH_COUNT;
    }

    /** -1 adds one to the app-open start counter; any other value is stored as it is. */
    public static void updateStartCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(START_COUNT, Context.MODE_PRIVATE);
        prefs.edit().putInt(START_COUNT, count == -1 ? prefs.getInt(START_COUNT, 0) + 1 : count).commit();
    }

    public static int getOpenCount(Context context) {
        return DataHubConstant.APP_LAUNCH_COUNT;
    }

    public static int getSuggestedAdsDay(String value) {
        return parseSetting(value);
    }

    /** Tutorial ads need the network to load. */
    public static boolean shouldShowTutorialAds(Context context) {
        return isInternetAvailable(context);
    }

    /** The privacy/terms layout shows on the first run only. */
    public static void setupPrivacyLayout(Activity activity, LinearLayout layout, boolean firstTime) {
        layout.setVisibility(firstTime ? View.VISIBLE : View.GONE);
    }

    public static void setup(Activity activity, LinearLayout layout, boolean firstTime) {
        setupPrivacyLayout(activity, layout, firstTime);
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}

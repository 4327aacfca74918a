/*
 * Static app-open ad state: showAllowed is cleared before the app leaves for an outside page so the
 * next resume shows no app-open ad (ads.util.TaskRunnable resets it after skipping once); the list of
 * activities over which no app-open ad shows; the listener told about the app-open ad being shown
 * (by default this class, which logs it); and whether the permission dialog is up.
 */
package appopen;

import android.util.Log;

import java.util.ArrayList;

import listeners.FullAdListener;

public final class AppOpenAdsHandler implements FullAdListener {
    public static boolean showAllowed = true;
    public static ArrayList<String> excludedActivities;
    public static FullAdListener current = new AppOpenAdsHandler();
    public static boolean isPermissionDialogShown;

    @Override
    public void onFullAdLoaded() {
        Log.d("AppOpenAdsHandler", "app-open ad shown");
    }

    @Override
    public void onFullAdFailed(int code, String message) {
        Log.d("AppOpenAdsHandler", "app-open ad failed " + code + " " + message);
    }

    @Override
    public void onFullAdClosed() {
        Log.d("AppOpenAdsHandler", "app-open ad closed");
    }
}

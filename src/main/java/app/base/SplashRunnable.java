/*
 * Runnable that carries one of three splash-screen steps for a SplashActivity: launching the app
 * after a cached full ad, enabling the splash button once a banner loads, or handling a banner
 * that failed. The activity's fullAdsLoaded and bannerFailed flags and its GCM preferences decide
 * which steps go on to enableSplashBtn or launchApp.
 */
package app.base;

import android.os.Handler;

import com.galrifen.game.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import app.funcref.Intrinsics;

import java.io.PrintStream;

public final class SplashRunnable implements Runnable {
    // selects which splash step runs
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity this$0 = this.activity;
                int i = SplashActivity.DEFAULT_FLAG;
                // Rejects a null activity before using it, as every branch does.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                System.out.println((Object) "NewEngine SplashActivityV3.onCacheFullAd");
                this$0.launchApp();
                return;
            case 1:
                SplashActivity this$02 = this.activity;
                int i2 = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                System.out.println((Object) "SplashActivity.openDashboardThroughBannerLoaded 0099");
                GCMPreferences gCMPreferences = this$02.gcmPreferences;
                // The button is skipped only when this is not a first run, full ads are loaded and
                // the banner has failed; in every other case, including missing preferences, it is
                // enabled.
                if (!(gCMPreferences != null && gCMPreferences.isFirsttime()) && this$02.fullAdsLoaded && this$02.bannerFailed) {
                    return;
                }
                this$02.enableSplashBtn();
                return;
            default:
                SplashActivity this$03 = this.activity;
                int i3 = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The flag is set first, so the banner-loaded branch sees the failure whenever it
                // runs later.
                this$03.bannerFailed = true;
                GCMPreferences gCMPreferences2 = this$03.gcmPreferences;
                Intrinsics.checkNotNull(gCMPreferences2);
                // On a first run with full ads ready, the button is enabled and the pending
                // timeout is removed so that it does not fire afterwards.
                if (gCMPreferences2.isFirsttime() && this$03.fullAdsLoaded) {
                    this$03.enableSplashBtn();
                    try {
                        Handler handler = this$03.timeoutHandler;
                        if (handler != null) {
                            handler.removeCallbacks(this$03.timeoutRunnable);
                        }
                    } catch (Exception e) {
                        PrintStream printStream = System.out;
                        printStream.println((Object) ("exception splash 1 " + e));
                    }
                }
                GCMPreferences gCMPreferences3 = this$03.gcmPreferences;
                Intrinsics.checkNotNull(gCMPreferences3);
                // A returning user with full ads ready launches at once, and the pending launch
                // runnable is removed so the launch does not run a second time.
                if (gCMPreferences3.isFirsttime() || !this$03.fullAdsLoaded) {
                    return;
                }
                this$03.launchApp();
                try {
                    Handler handler2 = this$03.handler;
                    if (handler2 != null) {
                        handler2.removeCallbacks(this$03.launchAppRunnable);
                    }
                } catch (Exception e2) {
                    PrintStream printStream2 = System.out;
                    printStream2.println((Object) ("exception splash 1 " + e2));
                }
                return;
        }
    }
}

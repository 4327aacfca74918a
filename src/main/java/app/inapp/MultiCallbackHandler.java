/*
 * Gathers many small callbacks into one class, where target holds the object each callback works
 * on and kind picks the branch in methods that have more than one. Callers choose a kind and pass
 * a target of the matching type, and the casts go unchecked until a callback runs. Splash ad
 * setup, content commit from an input method, ad-close handling and several library callbacks
 * mostly just forward to the target.
 */
package app.inapp;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import ads.events.AdsHelper;
import app.consent.ConsentCallback;
import app.funcref.Intrinsics;
import app.functional.UnaryFunction;
import app.holder.RequestHolder;
import listeners.AdClosedListener;
import app.remote.RemoteConfigHelper;
import app.tasks.TaskFailureOwner;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.application.tutorial.activity.TransAdsLoading;
import com.applovin.exoplayer2.e.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.galrifen.game.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import widget.BannerFooterLayout;
import engine.app.inapp.DailyRewardActivity;

import java.util.concurrent.CountDownLatch;

// Each instance serves one of many callback roles, chosen by kind
public final class MultiCallbackHandler implements AdClosedListener, OnFailureListener, OnCompleteListener, ConsentCallback,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2,
        SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation {

    /**
     * Only execute, onFullAdClosed, releaseOutputBuffer, run and then switch on kind; every other
     * callback casts target directly, whatever kind is.
     */
    public final int kind;
    /**
     * Its runtime type must match the callback that will be called; a wrong pairing shows up as
     * ClassCastException at call time, not at construction.
     */
    public final Object target;

    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts ads on the splash screen, puts a footer banner into the binding's banner container,
     * and schedules activity.launchAppRunnable after 6000 ms on the main looper. The delayed
     * launch is skipped only when preferences exist and report a first run; with null preferences
     * it is still scheduled.
     */
    @Override
    public void showSplashAd() {
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        SplashActivity activity = (SplashActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.d("ConsentRequestHandler", "Splash goForCaching ");
        AdsHelper.getInstance().initAds(activity, new RequestHolder(activity, 7));
        // The banner is wrapped in a fresh BannerFooterLayout, and the binding's container is
        // cleared before adding it, so repeated calls leave just one wrapper.
        ViewGroup container = new BannerFooterLayout(activity, activity);
        container.addView(AdsHelper.getInstance().getBannerFooter(activity, "SPLASH_PAGE", activity));
        activity.getBinding().bannerContainer.removeAllViews();
        activity.getBinding().bannerContainer.addView(container);
        GCMPreferences gcmPreferences = activity.gcmPreferences;
        if (gcmPreferences == null || !gcmPreferences.isFirsttime()) {
            activity.handler = new Handler(Looper.getMainLooper());
            Handler handler = activity.handler;
            handler.postDelayed(activity.launchAppRunnable, 6000L);
        }
    }

    /**
     * Commits content from an input method. When bit 0 of the flags is set on API 25 or higher, it
     * first requests permission and adds the input content info to a copy of the options, so the
     * caller's Bundle is not changed; a failed permission request returns false. It then builds a
     * ClipData payload (source value 2) and returns true only when the target view consumes all of
     * it (performReceiveContent returns null).
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfo, int inputContentInfoCompat, Bundle options) {
        if (Build.VERSION.SDK_INT >= 25 && (inputContentInfoCompat & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            if (options == null) {
                options = new Bundle();
            } else {
                options = new Bundle(options);
            }
            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat build = new ContentInfoCompat.Builder(clipData, 2)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(options)
                .build();
        if (ViewCompat.performReceiveContent((View) this.target, build) == null) {
            return true;
        }
        return false;
    }

    /**
     * Runs inside the synchronization guard and returns the target's result: kind 11 cleans the
     * event store, 12 loads client metrics, 13 calls Uploader.c, and any other kind calls
     * WorkInitializer.a.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 11:
                return ((EventStore) target).cleanUp();
            case 12:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 13:
                return Uploader.c((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public void onComplete(Task task) {
        RemoteConfigHelper configHelper = (RemoteConfigHelper) this.target;
        Intrinsics.checkNotNullParameter(task, "task");
        // The remote value is read only when the task succeeded and its Boolean result is true; an
        // unsuccessful task leaves everything as it is.
        if (task.isSuccessful()) {
            Boolean bool = (Boolean) task.getResult();
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                String value = configHelper.remoteConfig.getString("dashboard_view_type");
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
            }
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }

    @Override
    public void onFailure(Exception exc) {
        ((TaskFailureOwner) target).getClass();
    }

    /**
     * Kind 0 grants the daily reward by passing TRUE to a RewardClaimHandler, kind 4 moves
     * TransAdsLoading to its next page, and any other kind passes TRUE to a generic UnaryFunction
     * callback.
     */
    @Override
    public void onFullAdClosed() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int i = DailyRewardActivity.INITIAL_STATE;
                ((RewardClaimHandler) target).invoke(Boolean.TRUE);
                return;
            case 4:
                int i2 = TransAdsLoading.PAGE_INDEX;
                TransAdsLoading transapact = (TransAdsLoading) target;
                Intrinsics.checkNotNullParameter(transapact, "this$0");
                transapact.openNextPage();
                return;
            default:
                UnaryFunction callBack = (UnaryFunction) target;
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                callBack.invoke(Boolean.TRUE);
                return;
        }
    }

    /**
     * The command arguments are ignored; the drag handle's own click action (expand or collapse
     * its bottom sheet) is performed on it.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return ((BottomSheetDragHandleView) target).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    /**
     * Kind 8 hands the buffer to c_2.a along with target, and any other kind to the d_2 target's
     * a; either way the buffer is cast to k_2.
     */
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        switch (kind) {
            case 8:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) buffer);
                break;
            default:
                com.applovin.exoplayer2.i.k_2 outputBuffer = (com.applovin.exoplayer2.i.k_2) buffer;
                ((com.applovin.exoplayer2.i.d_2) target).a(outputBuffer);
                break;
        }
    }

    /**
     * Kind 16 draws the MaskableFrameLayout target, any other kind the NavigationView target, each
     * through its own (clipping) draw.
     */
    @Override
    public void run(Canvas canvas) {
        switch (kind) {
            case 16:
                ((MaskableFrameLayout) target).draw(canvas);
                return;
            default:
                ((NavigationView) target).draw(canvas);
                return;
        }
    }

    /**
     * Kind 19 continues through SessionReportingCoordinator.b; any other kind hands the task to
     * Utils.c with target as a CountDownLatch.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 19:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            default:
                return Utils.c((CountDownLatch) target, task);
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((p_2) target).a(j);
    }
}

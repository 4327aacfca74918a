/*
 * Runs one of many small deferred jobs chosen by taskType, so a single Runnable class serves
 * activity recreation, constraint watchers, app-open ad display, work scheduling, queue draining,
 * billing timeouts and executor chaining. Each constructor stores a target and an argument whose
 * meaning depends on taskType, and run() casts them to the types that branch expects. A branch may
 * call back into the shared static state of AppOpenAdsHandler or RecreateHelper, or into the
 * object it was given. Any throwable escaping a branch is rethrown unchanged through rethrow, so
 * checked exceptions are not wrapped.
 */
package ads.util;

import ads.PrefsHelper;

import ads.events.AdsHelper;
import ads.events.ProviderIndex;

import appopen.AppOpenAdsHandler;

import billing.BillingClientImpl;
import billing.BillingConfigResponseListener;
import billing.BillingEventFactory;
import billing.BillingResult;
import billing.BillingResults;
import logging.DebugLog;
import billing.PurchasesUpdatedListener;

import app.billing.BillingCallback;

import callbacks.EngineActivityCallback;

import compat.RecreateHelper;
import compat.RecreationCallbacks;

import controllers.ConstraintController;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import dispatchers.TaskQueueDispatcher;

import executors.SequentialExecutor;

import font.FontRetrievalCallback;

import androidx.core.util.Consumer;

import app.inapp.InAppBillingListener;

import lifecycle.ActivityEventSource;

import query.ProductRequest;

import scheduling.Dispatcher;


import trackers.StateTracker;

import workdelay.DelayedWorkRunner;

import workmodel.WorkItem;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.TransactionExecutor;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.Logger;
import androidx.work.RetryResult;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.appnext.ads.interstitial.InterstitialActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.NotificationTypeFour;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, so one instance always does the
     * same job.
     */
    public final int taskType;
    public final Object target;
    /**
     * Not final because branch 11 replaces it with the next queued task between runs.
     */
    public Object argument;

    public TaskRunnable(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields as the first constructor, but with argument first and target second. The boolean
     * only tells the two overloads apart.
     */
    public TaskRunnable(Object argument, Object target, int taskType, boolean reversed) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Always builds a branch 13 job. Both objects are held through weak references, so the
     * callback and activity can be collected before run() reads them.
     */
    public TaskRunnable(WeakReference callbackReference, WeakReference activityReference) {
        this.taskType = 13;
        Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - constructor - " + activityReference.get());
        this.argument = callbackReference;
        this.target = activityReference;
    }

    public final void run() {
        try {
            switch (this.taskType) {
                case 17: {
                    try {
                        Method method = RecreateHelper.performStopWithReason;
                        Object token = this.target;
                        Object activityThread = this.argument;
                        // Uses the overload that takes a reason string when that Method was found.
                        // Otherwise it uses the two-argument performStop.
                        if (method != null) {
                            method.invoke(activityThread, token, false, "AppCompat recreation");
                            return;
                        }
                        RecreateHelper.performStop.invoke(activityThread, token, false);
                        return;
                    }
                    catch (RuntimeException runtimeException) {
                        // Only a plain "Unable to stop" failure is passed on, anything else is swallowed
                        if (runtimeException.getClass() == RuntimeException.class && (runtimeException.getMessage() != null) && (runtimeException.getMessage().startsWith("Unable to stop"))) {
                            throw runtimeException;
                        }
                        return;
                    }
                    catch (Throwable throwable) {
                        // Any other failure, including reflection errors, is logged and the job
                        // ends quietly.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                        return;
                    }
                }
                case 16: {
                    ((Application) this.argument).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                    return;
                }
                case 15: {
                    ((RecreationCallbacks) this.argument).recreatingToken = this.target;
                    return;
                }
                case 14: {
                    // The tracker's currentState is read again for every watcher. Each watcher
                    // stores that value and then has its callback updated with it.
                    ArrayList watchers = (ArrayList) this.argument;
                    int index = 0;
                    while (index < watchers.size()) {
                        ConstraintController watcher = (ConstraintController) watchers.get(index);
                        Object state = ((StateTracker) this.target).currentState;
                        watcher.currentValue = state;
                        watcher.updateCallback(watcher.callback, state);
                        ++index;
                    }
                    return;
                }
                case 13: {
                    WeakReference activityReference = (WeakReference) this.target;
                    String activityName = String.valueOf(activityReference.get());
                    WeakReference callbackReference = (WeakReference) this.argument;
                    // A callback collected before this run leaves nothing to resume.
                    if (callbackReference.get() == null) return;
                    Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - run " + activityName + " current Activity - " + ((EngineActivityCallback) callbackReference.get()).currentActivity);
                    // Goes on only if a resume is still pending and the activity is still the
                    // callback's current activity. This drops stale runs for an activity that has
                    // since been replaced.
                    if (!(((EngineActivityCallback) callbackReference.get()).resumePending && (activityReference.get() == ((EngineActivityCallback) callbackReference.get()).currentActivity))) return;
                    ((EngineActivityCallback) callbackReference.get()).resumePending = false;
                    Activity activity = (Activity) activityReference.get();
                    Log.d("AppOpenAdsHandler", "Hello showAppOpenAds activity");
                    if (activity == null) return;
                    // The exclusion list is built once and kept in a static field, so later runs
                    // reuse it. Entries are matched as substrings of the class name, which lets a
                    // package prefix exclude a whole SDK.
                    if (AppOpenAdsHandler.excludedActivities == null) {
                        ArrayList<String> excluded = new ArrayList<>();
                        excluded.add(AdActivity.class.getName());
                        excluded.add(AudienceNetworkActivity.class.getName());
                        excluded.add("com.huawei");
                        excluded.add(AppLovinFullscreenActivity.class.getName());
                        excluded.add(InterstitialActivity.class.getName());
                        excluded.add(FullPagePromo.class.getName());
                        excluded.add(NotificationTypeFour.class.getName());
                        excluded.add("SplashActivity");
                        excluded.add("TransLaunchFullAdsActivity");
                        excluded.add(BillingListActivityNew.class.getName());
                        excluded.add("com.calldorado");
                        excluded.add("com.applovin");
                        excluded.add("com.ironsource");
                        excluded.add("com.unity3d");
                        excluded.add("ConnectingActivity");
                        excluded.add("new_ui.activity.AskPermissionActivity");
                        excluded.add("new_ui.activity.TutorialActivity");
                        AppOpenAdsHandler.excludedActivities = excluded;
                    }
                    ArrayList excludedActivities = AppOpenAdsHandler.excludedActivities;
                    // An empty entry or one contained in the activity's class name blocks the ad
                    boolean canShow = true;
                    if (excludedActivities != null) {
                        for (String name : (ArrayList<String>) excludedActivities) {
                            if (!TextUtils.isEmpty(name)) {
                                if (!activity.getClass().getName().contains(name)) continue;
                                Log.d("AppOpenAdsHandler", "Hello canShowAppOpenAds: name = ".concat(name));
                            }
                            canShow = false;
                            break;
                        }
                    }
                    Log.d("activityopenads", "Hello showAppOpenAds: >>>  " + canShow + " " + AppOpenAdsHandler.showAllowed);
                    if (!(canShow && AppOpenAdsHandler.showAllowed)) {
                        // A blocked attempt resets showAllowed to true, so a false flag suppresses
                        // only one resume.
                        AppOpenAdsHandler.showAllowed = true;
                        return;
                    }
                    Log.d("AppOpenAdsHandler", "Hello showAppOpenAds opening");
                    AdsHelper adsManager = AdsHelper.getInstance();
                    // Purchasers never reach the counting logic below, so their counters stay
                    // unchanged.
                    if (Slave.hasPurchased(activity)) return;
                    ProviderIndex adRequest = new ProviderIndex();
                    adRequest.value = 0;
                    // This read is only logged. The decision below uses the count read again after
                    // updateStartCount.
                    int count = activity.getSharedPreferences("fullservicecount_start", Context.MODE_PRIVATE).getInt("fullservicecount_start", 0);
                    DebugLog.log("Full Nav Start getter " + count);
                    Log.d("AHandler", " NewEngine showAppOpenAds getAdsCount " + count + " APP_OPEN_ADS_nevigation " + PrefsHelper.toInt(Slave.APP_OPEN_ADS_nevigation));
                    // Example: with APP_OPEN_ADS_start_date at 3, launches 0 to 2 skip the ad.
                    // From launch 3 on, updateStartCount(-1) runs first. If the count it then
                    // stores reaches APP_OPEN_ADS_nevigation, it is reset with 0 and the full-page
                    // ad is shown.
                    if (PrefsHelper.getAppLaunchCount(activity) >= PrefsHelper.toInt(Slave.APP_OPEN_ADS_start_date)) {
                        PrefsHelper.updateStartCount(activity, -1);
                        int updatedCount = activity.getSharedPreferences("fullservicecount_start", Context.MODE_PRIVATE).getInt("fullservicecount_start", 0);
                        DebugLog.log("Full Nav Start getter " + updatedCount);
                        if (updatedCount >= PrefsHelper.toInt(Slave.APP_OPEN_ADS_nevigation)) {
                            PrefsHelper.updateStartCount(activity, 0);
                            adsManager.showAppOpenAds(activity, adRequest);
                        }
                    }
                    return;
                }
                case 12: {
                    Logger logger = Logger.get();
                    String tag = DelayedWorkRunner.TAG;
                    WorkItem[] workItems = new WorkItem[1];
                    WorkItem workItem = (WorkItem) this.argument;
                    workItems[0] = workItem;
                    // Logs and then passes a one-element array holding the stored work item to the
                    // runner's scheduler.
                    logger.debug(tag, AdStrings.concat("Scheduling work ", workItem.id));
                    DelayedWorkRunner runner = (DelayedWorkRunner) this.target;
                    runner.scheduler.schedule(workItems);
                    return;
                }
                case 11: {
                    TaskQueueDispatcher queue = (TaskQueueDispatcher) this.target;
                    int iterations = 0;
                    // Runs up to 16 queued tasks, then hands itself back to the dispatcher
                    do {
                        // An exception from one task goes to the handler and does not stop the
                        // loop, so later queued tasks still run.
                        try {
                            ((Runnable) this.argument).run();
                        }
                        catch (Throwable throwable) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                        }
                        Runnable next = queue.nextTask();
                        // An empty queue ends the job without re-dispatching.
                        if (next == null) return;
                        this.argument = next;
                    } while (++iterations < 16);
                    // After the limit, this same instance is handed back with the next task
                    // already in argument. Example: with 20 tasks, the first run executes 16 and
                    // the dispatched run executes the remaining 4.
                    Dispatcher dispatcher = queue.dispatcher;
                    dispatcher.dispatch(queue, this);
                    return;
                }
                case 10: {
                    ((ActivityEventSource) this.target).listener.onActivity((Activity) this.argument);
                    return;
                }
                case 9: {
                    TransactionExecutor executor = (TransactionExecutor) this.target;
                    try {
                        ((Runnable) this.argument).run();
                        return;
                    }
                    finally {
                        // Runs in finally, so scheduleNext() on the target is called even when the
                        // wrapped runnable throws.
                        executor.scheduleNext();
                    }
                }
                case 8: {
                    // Cancels a task that is still running and runs the timeout callback
                    Future future = (Future) this.argument;
                    if (future.isDone() || future.isCancelled()) return;
                    // Cancelling with true asks for the running thread to be interrupted. The
                    // optional timeout callback then runs once.
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.target;
                    if (runnable == null) return;
                    runnable.run();
                    return;
                }
                case 7: {
                    BillingClientImpl billingClient = (BillingClientImpl) this.argument;
                    // Branches 7, 6, 4 and 3 all report a service timeout. Each logs an event with
                    // its own second code and gives its listener an empty or null result.
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClient.logEvent(BillingEventFactory.create(24, 13, billingResult));
                    ((BillingConfigResponseListener) this.target).onBillingConfigResponse(billingResult, null);
                    return;
                }
                case 6: {
                    BillingClientImpl billingClient = (BillingClientImpl) this.argument;
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClient.logEvent(BillingEventFactory.create(24, 3, billingResult));
                    ((BillingCallback) this.target).onPurchasesUpdated(billingResult);
                    return;
                }
                case 5: {
                    BillingClientImpl billingClient = (BillingClientImpl) this.argument;
                    BillingResult billingResult = (BillingResult) this.target;
                    // Sends the stored result to the broadcast manager's listener with no
                    // purchases. With no listener set, it only logs.
                    if (((PurchasesUpdatedListener) billingClient.broadcastManager.listener) != null) {
                        ((PurchasesUpdatedListener) billingClient.broadcastManager.listener).onPurchasesUpdated(billingResult, null);
                        return;
                    }
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
                case 4: {
                    BillingClientImpl billingClient = (BillingClientImpl) this.argument;
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClient.logEvent(BillingEventFactory.create(24, 7, billingResult));
                    // The listener gets a new empty list, never null.
                    ArrayList list = new ArrayList<>();
                    ((ProductRequest) this.target).onProductDetailsResult(billingResult, list);
                    return;
                }
                case 3: {
                    BillingClientImpl billingClient = (BillingClientImpl) this.argument;
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClient.logEvent(BillingEventFactory.create(24, 9, billingResult));
                    zzai emptyList = zzai.zzk();
                    ((InAppBillingListener) this.target).onQueryPurchasesResult(billingResult, emptyList);
                    return;
                }
                case 2: {
                    ((Consumer) this.argument).accept(this.target);
                    return;
                }
                case 1: {
                    // argument is a ProductRequest whose callback field holds the font callback. A
                    // null callback drops the typeface.
                    FontRetrievalCallback fontRetrievalCallback = (FontRetrievalCallback) ((ProductRequest) this.argument).callback;
                    if (fontRetrievalCallback != null) {
                        fontRetrievalCallback.onFontRetrieved((Typeface) this.target);
                    }
                    return;
                }
                case 0: {
                    // Holds the lock on d so that reading flag e and completing f happen as one
                    // step.
                    synchronized (((ConstraintTrackingWorker) this.target).d) {
                        if (((ConstraintTrackingWorker) this.target).e) {
                            ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                            RetryResult result = new RetryResult();
                            worker.f.i(result);
                        } else {
                            ((ConstraintTrackingWorker) this.target).f.k((ListenableFuture) this.argument);
                        }
                    }
                    return;
                }
                default: {
                    SequentialExecutor executor = (SequentialExecutor) this.argument;
                    try {
                        ((Runnable) this.target).run();
                        return;
                    }
                    finally {
                        // runNext is called in finally, so the executor moves on to the next task
                        // even when this one throws.
                        executor.runNext();
                    }
                }
            }
        }
        catch (Throwable throwable) {
            // A checked exception also leaves run() unwrapped, even though run() declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast is erased, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(...), and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

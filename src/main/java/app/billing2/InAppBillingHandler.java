/*
 * Implements several unrelated jobs in one class, using four untyped fields (context, listener,
 * store, callback) whose meaning depends on which constructor or factory built the instance. The
 * Activity constructor sets up subscription syncing: onPurchaseSuccess checks owned products against
 * the server billing list, then sets or clears preference flags and their Slave static copies.
 * Other method groups cast the same fields to their own types: ad callbacks, action-mode adapters,
 * request setters, a call dispatcher, an active-resource map and a codepoint table. A method
 * called on an instance built for another role fails with ClassCastException. getInstance creates
 * the single shared instance once.
 */
package app.billing2;

import listeners.FullAdListener;

import ads.MaxAdManager;

import ads.events.AdsHelper;

import app.inapp.BillingHelper;
import app.inapp.PurchaseItemBuilder;

import listener.AdEventListener;
import app.listener.BillingUpdateListener;

import preference.PreferenceManager;

import okhttp3.internal.http.HttpMethod;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Preconditions;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galrifen.game.ui.activities.MainActivity;

import emoji.EmojiMetadata;
import emoji.EmojiNode;
import emoji.FlatTable;
import emoji.MetadataItem;

import engine.ActiveResourceThreadFactory;
import engine.ReferenceQueueCleaner;
import engine.ResourceWeakReference;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;

import framework.BindableProgram;
import framework.CompiledStatement;
import framework.UpdateStatement;

import engine.ResourceListener;
import load.CacheKey;
import engine.EngineResource;

import http.HeaderList;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.AsyncCall;
import okhttp3.HttpUrl;
import okhttp3.PreparedRequest;
import okhttp3.RealCall;
import okhttp3.RequestBody;
import okhttp3.UrlParser;
import okhttp3.internal.Util;

/**
 * Implements four callback interfaces at once; which of them does anything useful depends on what
 * the fields were set to.
 */
public final class InAppBillingHandler implements BillingUpdateListener, MaxAdListener, AdEventListener, androidx.appcompat.view.ActionMode.Callback {
    /**
     * Holds, by role, an Activity, a full-ad listener, an action-mode callback, a parsed URL, a
     * Room database, an executor or the metadata list.
     */
    public Object context;
    /**
     * Holds, by role, the PreferenceManager, an Activity or Context, an ad key, the HTTP method,
     * the ready-call deque, the resource map or the codepoint chars.
     */
    public Object listener;
    /**
     * Holds, by role, the lost-subscription list, an ad unit string, the wrapper list, a
     * statement, the running-call deque or a reference queue.
     */
    public Object store;
    /**
     * Holds, by role, the purchased-type list, an ad provider, a reward callback, the menu map, a
     * deque, the resource callback or a Typeface.
     */
    public Object callback;
    /**
     * Assigned only by getInstance; no constructor writes it.
     */
    public static InAppBillingHandler instance;

    /**
     * Leaves every field null; getInstance fills all four afterwards, and getExecutorService needs
     * context to start out null so it can create its pool.
     */
    public InAppBillingHandler() {}

    /**
     * Stores the values without casts, so a wrong type shows up only when a method casts it, for
     * example onAdHidden expecting a MaxAdManager in callback.
     */
    public InAppBillingHandler(Object context, Object listener, Object store, Object callback) {
        this.context = context;
        this.listener = listener;
        this.store = store;
        this.callback = callback;
    }


    @Override
    public void onPurchaseSuccess(ArrayList purchaseList) {
        // Expects the lists created by the Activity constructor: store for lost types, callback
        // for owned types.
        ArrayList<String> mLostSubscription = (ArrayList<String>) store;
        ArrayList<String> mPurchaseSubscription = (ArrayList<String>) callback;
        // Clearing first makes the result depend only on this call's purchases.
        mLostSubscription.clear();
        mPurchaseSubscription.clear();
        PreferenceManager preferenceManager = (PreferenceManager) listener;
        for (Object purchase : purchaseList) {

            // Each billing entry's product_id is matched against this list.
            final ArrayList<String> products = ((Purchase) purchase).getSkus();

            // Every billing entry is checked for every purchase, so one type can be judged several
            // times in one call.
            for (Billing billing : BillingResponseHandler.getInstance().getBillingResponse()) {
                Log.d("InAppBillingHandler", "setPurchaseData: list " + products);
                Log.d("InAppBillingHandler", "setPurchaseData: type " + billing.billing_type + " " + products + " " + billing.product_id + " " + products.contains(billing.product_id) + "  " + mLostSubscription);
                if (products.contains(billing.product_id)) {
                    Log.d("InAppBillingHandler", "setPurchaseData: type 111 " + billing.billing_type + " " + mLostSubscription + " " + billing.product_id + " " + mLostSubscription.contains(billing.billing_type));
                    // There is no duplicate check, so a type owned by two purchases appears twice.
                    mPurchaseSubscription.add(billing.billing_type);
                    // Undoes a miss recorded for an earlier purchase, so a type owned by any
                    // purchase is kept, whatever the order. Example: purchase one lacks monthly
                    // and adds it to lost; purchase two has it and removes it.
                    if (mLostSubscription.contains(billing.billing_type)) {
                        mLostSubscription.remove(billing.billing_type);
                    }
                    // Only the five subscription strings set a flag here, matched exactly; any
                    // other type, including pro, is only recorded in the list.
                    switch ((billing.billing_type)) {

                        case "monthly":
                            preferenceManager.setMonthly(true);
                            // The static is read back from the stored preference instead of being
                            // set directly, so it matches what was persisted.
                            Slave.IS_MONTHLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_monthly", false);
                            break;

                        case "quarterly":
                            preferenceManager.setQuarterly(true);
                            Slave.IS_QUARTERLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_quarterly", false);
                            break;
                        case "halfYear":
                            preferenceManager.setHalfYearly(true);
                            Slave.IS_HALFYEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_halfyearly", false);
                            break;
                        case "yearly":
                            preferenceManager.setYearly(true);
                            Slave.IS_YEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_yearly", false);
                            break;
                        case "weekly":
                            preferenceManager.setWeekly(true);
                            Slave.IS_WEEKLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_weekly", false);
                            break;
                    }
                } else {
                    // A miss counts only when no earlier purchase already owned the type, and a
                    // type is never added to lost twice.
                    if (!mPurchaseSubscription.contains(billing.billing_type)) {
                        if (!mLostSubscription.contains(billing.billing_type)) {
                            mLostSubscription.add(billing.billing_type);
                        }
                    }
                }

            }
        }


        Log.d("InAppBillingHandler", "setPurchaseData: type finalList " + mPurchaseSubscription + "  " + mLostSubscription);
        // Runs after all purchases have been seen, so a flag is turned off only when no purchase
        // owned that type.
        if (mLostSubscription.size() > 0) {
            for (String subs : mLostSubscription) {
                switch (subs) {

                    case "monthly":
                        preferenceManager.setMonthly(false);
                        Slave.IS_MONTHLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_monthly", false);
                        break;

                    case "quarterly":
                        preferenceManager.setQuarterly(false);
                        Slave.IS_QUARTERLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_quarterly", false);
                        break;
                    case "halfYear":
                        preferenceManager.setHalfYearly(false);
                        Slave.IS_HALFYEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_halfyearly", false);
                        break;
                    case "yearly":
                        preferenceManager.setYearly(false);
                        Slave.IS_YEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_yearly", false);
                        break;
                    case "weekly":
                        preferenceManager.setWeekly(false);
                        Slave.IS_WEEKLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_weekly", false);
                        break;
                    // Only this pass clears pro, writing is_premium false through the editor with
                    // commit, which writes synchronously before the static is reread.
                    case "pro": {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;
                        editor.putBoolean("is_premium", false);
                        editor.commit();
                        Slave.IS_PRO = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_premium", false);
                        break;
                    }

                }
            }
        }
    }

    @Override
    public void onPurchaseCanceled(String data) {

        GCMPreferences preferences = new GCMPreferences((Activity) context);
        preferences.savePurchaseJSON(null);

    }

    /**
     * Prepares the billing role: two fresh empty lists plus a PreferenceManager over the same
     * Activity.
     */
    public InAppBillingHandler(Activity activity) {
        store = new ArrayList<String>();
        callback = new ArrayList<String>();
        context = activity;
        listener = new PreferenceManager(activity);
    }

    @Override
    public void onPurchaseFailed(ArrayList purchaseList) {
        GCMPreferences preferences = new GCMPreferences((Activity) context);
        preferences.savePurchaseJSON(null);

        System.out.println("setPurchaseData: InAppBillingHandler.setPurchaseData setExpirePurchaseData 1111 ");

        for (Billing billing : BillingResponseHandler.getInstance().getBillingResponse()) {
            System.out.println("setPurchaseData: InAppBillingHandler.setPurchaseData setExpirePurchaseData   " + purchaseList + "  " + billing.billing_type + " " + billing.product_id + " " + BillingResponseHandler.getInstance().getBillingResponse());
            if (purchaseList.contains(billing.product_id)) {
                PreferenceManager preferenceManager = (PreferenceManager) listener;
                switch ((billing.billing_type)) {
                    case "weekly":
                        preferenceManager.setWeekly(false);
                        Slave.IS_WEEKLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_weekly", false);
                        break;

                    case "monthly":
                        preferenceManager.setMonthly(false);
                        Slave.IS_MONTHLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_monthly", false);
                        break;

                    case "quarterly":
                        preferenceManager.setQuarterly(false);
                        Slave.IS_QUARTERLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_quarterly", false);
                        break;
                    case "halfYear":
                        preferenceManager.setHalfYearly(false);
                        Slave.IS_HALFYEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_halfyearly", false);
                        break;
                    case "yearly":
                        preferenceManager.setYearly(false);
                        Slave.IS_YEARLY = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_yearly", false);
                        break;
                    case "pro": {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;
                        editor.putBoolean("is_premium", false);
                        editor.commit();
                        Slave.IS_PRO = ((SharedPreferences) preferenceManager.preferences).getBoolean("is_premium", false);
                        break;
                    }

                }
            }
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    /**
     * Clears the provider's current ad, reports the close, then requests the next interstitial
     * with the Activity in listener and the ad unit string in store, so the next ad begins loading
     * right after the close.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {

        MaxAdManager adProvider = (MaxAdManager) callback;
        adProvider.interstitialAd = null;
        FullAdListener fullAdListener = (FullAdListener) context;
        fullAdListener.onFullAdClosed();

        adProvider.loadFullPage(fullAdListener, (Activity) listener, (String) store, false);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    /**
     * Reports a fixed code of 27 with the SDK message; the first argument is not used.
     */
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        String errorString = maxError.getMessage();
        FullAdListener fullAdListener = (FullAdListener) context;
        int ERROR_CODE = 27;
        fullAdListener.onFullAdFailed(ERROR_CODE, errorString);
    }


    /**
     * Uses the same code as a load failure, so the listener cannot tell the two apart except by
     * the message.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        String errorString = maxError.getMessage();
        FullAdListener fullAdListener = (FullAdListener) context;
        int ERROR_CODE = 27;
        fullAdListener.onFullAdFailed(ERROR_CODE, errorString);
    }

    @Override
    public void onUserEarnedReward() {
        kotlin.jvm.functions.Function1 rewardCallback = (kotlin.jvm.functions.Function1) callback;
        rewardCallback.invoke(true);
    }

    /**
     * Gets the wrapper for this mode, then caches one D per original menu in the map held in
     * callback, so create and prepare share a single wrapped menu.
     */
    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode callback, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(callback);
        SimpleArrayMap menuMap = (SimpleArrayMap) this.callback;
        Menu w = (Menu) menuMap.get(menu);
        if (w == null) {
            w = new MenuWrapperICS((Context) listener, (SupportMenu) menu);
            menuMap.put(menu, w);
        }
        ActionMode.Callback callback1 = (ActionMode.Callback) this.context;
        return callback1.onCreateActionMode(wrapper, w);
    }
    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode callback, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(callback);
        SimpleArrayMap menuMap = (SimpleArrayMap) this.callback;
        Menu w = (Menu) menuMap.get(menu);
        if (w == null) {
            w = new MenuWrapperICS((Context) listener, (SupportMenu) menu);
            menuMap.put(menu, w);
        }
        ActionMode.Callback callback1 = (ActionMode.Callback) this.context;
        return callback1.onPrepareActionMode(wrapper, w);
    }
    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode callback, MenuItem item) {
        ActionModeWrapper wrapper = getActionModeWrapper(callback);
        ActionMode.Callback callback1 = (ActionMode.Callback) this.context;
        MenuItem menuItem = new MenuItemWrapperICS((Context) listener, (SupportMenuItem) item);
        return callback1.onActionItemClicked(wrapper, menuItem);
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode callback) {
        ActionModeWrapper wrapper = getActionModeWrapper(callback);
        ((ActionMode.Callback) this.context).onDestroyActionMode(wrapper);
    }

    /**
     * Linear search that compares the wrapped mode to the callback by identity, returning the first
     * match. On a miss it appends a new wrapper, so two distinct callbacks give two entries even if
     * they are equal.
     */
    public ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode callback) {
        ArrayList<ActionModeWrapper> actionModes = (ArrayList<ActionModeWrapper>) store;
        for (int index = 0, count = actionModes.size(); index < count; index++) {
            ActionModeWrapper wrapper = actionModes.get(index);

            if (wrapper != null && wrapper.wrappedMode == callback) {
                return wrapper;
            }
        }

        ActionModeWrapper wrapper = new ActionModeWrapper((Context) listener, callback);
        actionModes.add(wrapper);
        return wrapper;
    }

    @Override
    public void showAd() {
        AdsHelper adsHelper = (AdsHelper) context;
        String str = (String) listener;
        MainActivity mainActivity = (MainActivity) store;
        adsHelper.showFullAds(mainActivity, str, true, mainActivity);
    }

    /**
     * Synchronized lazy singleton; later calls ignore their arguments and return the first
     * instance even if the settings differ. All four parts get the application context, so no
     * Activity is kept.
     */
    public static synchronized InAppBillingHandler getInstance(Context context, tasks.TaskExecutor settings) {
        if (instance == null) {
            InAppBillingHandler billingHandler = new InAppBillingHandler();
            Context appContext = context.getApplicationContext();

            billingHandler.context  = new trackers.BatteryChargingTracker(appContext, settings);
            billingHandler.listener  = new trackers.BatteryNotLowTracker(appContext, settings);
            billingHandler.store  = new trackers.NetworkStateTracker(appContext, settings);
            billingHandler.callback = new trackers.StorageNotLowTracker(appContext, settings);
            instance = billingHandler;
        }
        return instance;
    }

    public void setUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }

        String scheme;
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            scheme = "http:";
            url = scheme + url.substring(3);
        } else {
            if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                scheme = "https:";
                url = scheme + url.substring(4);
            }
        }

        UrlParser builder = new UrlParser();
        HttpUrl parsed = null;
        // The parse result is used only when builder.parse returns 1; any other result leads to
        // IllegalArgumentException.
        if (builder.parse(null, url) == 1) {
            parsed = builder.build();
        }

        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        } else {
            // Written only on success, so a failed call keeps the earlier URL.
            this.context = parsed;
        }
    }

    /**
     * Rejects null and empty methods, a body when HttpMethod.permitsRequestBody(method) is false,
     * and a missing body for five named methods. Example: ("GET", null) is accepted and ("POST",
     * null) throws. Names are compared case-sensitively, so "post" with no body passes the last
     * check.
     */
    public void setMethod(String method, RequestBody body) {
        if (method == null) {
            throw new NullPointerException("method == null");
        }

        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method
                .equals("REPORT"))) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        } else {
            this.listener = method;

        }
    }

    /**
     * setUrl must be called first; the whole instance is handed to PreparedRequest.
     */
    public PreparedRequest buildRequest() {
        if ((HttpUrl) this.context != null) {
            return new PreparedRequest(this);
        }
        throw new IllegalStateException("url == null");
    }

    /**
     * Must not run inside a suspending transaction. A null or non-null type takes a different call
     * on parameter index 1, the statement runs in its own transaction, and the finally block
     * always ends it and releases the shared statement so it can be acquired again.
     */
    public void deleteBillingType(String billingType) {
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.context;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (DeleteBillingTypeStatement) this.store;
        CompiledStatement acquire = sharedSQLiteStatement.acquire();
        if (billingType == null) {
            ((BindableProgram) acquire).bindNull(1);
        } else {
            ((BindableProgram) acquire).bindString(1, billingType);
        }
        roomDatabase.beginTransaction();
        try {
            ((UpdateStatement) acquire).executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }


    /**
     * getClass throws NullPointerException when store is null, before the static checkNameAndValue
     * call, which would not otherwise touch the instance. Then removeAll and addLenient are called
     * on the same key, in that order.
     */
    public void storeBillingValue(String billingType, String value) {
        HeaderList billingManager = (HeaderList) this.store;
        billingManager.getClass();
        HeaderList.checkNameAndValue(billingType, value);
        billingManager.removeAll(billingType);
        billingManager.addLenient(billingType, value);
    }
    /**
     * Calls only removeAll, without the checkNameAndValue and addLenient steps of
     * storeBillingValue.
     */
    public void removeEntry(String billingType) {
        HeaderList billingManager = (HeaderList) this.store;
        billingManager.removeAll(billingType);
    }

    /**
     * Groups billing entries: pro (case-insensitive) becomes an "inapp" product and every other
     * type becomes "subs". Example: pro→p1, monthly→m1, yearly→y1 gives one inapp query with one
     * product and one subs query with two. A null or empty list returns before any query.
     */
    public void initializeBilling() {
        ArrayList<Billing> billingList = BillingResponseHandler.getInstance().getBillingResponse();
        ArrayList inAppProducts = new ArrayList<>();
        ArrayList subsProducts = new ArrayList<>();

        if (billingList == null || billingList.size() <= 0) {
            return;
        }

        for (int i = 0; i < billingList.size(); i++) {
            Log.d("InAppBillingHandler", "initializeBilling: " + billingList.get(i).product_id + " " + billingList.get(i).billing_type);
            if (billingList.get(i).billing_type.equalsIgnoreCase("pro")) {
                PurchaseItemBuilder inAppProduct = new PurchaseItemBuilder(1);
                inAppProduct.productId = billingList.get(i).product_id;
                inAppProduct.productType = "inapp";
                inAppProducts.add(inAppProduct.build());
            } else {
                PurchaseItemBuilder subsProduct = new PurchaseItemBuilder(1);
                subsProduct.productId = billingList.get(i).product_id;
                subsProduct.productType = "subs";
                subsProducts.add(subsProduct.build());
            }
        }

        // Each non-empty group gets its own BillingHelper, with this instance passed as the
        // listener.
        Activity activity = (Activity) context;
        if (inAppProducts.size() > 0) {
            new BillingHelper(activity, this).queryProducts("inapp", inAppProducts, true);
        }
        if (subsProducts.size() > 0) {
            new BillingHelper(activity, this).queryProducts("subs", subsProducts, true);
        }
    }


    /**
     * Synchronized, so at most one pool is made. Core size 0, an unbounded maximum and a
     * SynchronousQueue mean a task with no idle thread always gets a new thread; idle threads end
     * after 60 seconds.
     */
    public synchronized ExecutorService getExecutorService() {
        if (this.context == null) {
            this.context =
                    new ThreadPoolExecutor(
                            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            Util.threadFactory("OkHttp Dispatcher", false)
                    );
        }
        return (ThreadPoolExecutor) this.context;
    }

    /**
     * Throws AssertionError when the call is not in the given deque. Nested locking on this is
     * reentrant, and promoteAndExecute runs while the lock is held.
     */
    public void finishCall(ArrayDeque calls, Object call, boolean promote) {
        synchronized (this) {
            if (calls.remove(call)) {
                if (promote) {
                    promoteAndExecute();
                }

                synchronized (this) {
                    ((ArrayDeque) this.store).size();
                    ((ArrayDeque) this.callback).size();
                }
            } else {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
    }
    /**
     * Moves ready calls into the running deque while it holds fewer than 64 and the call's host
     * has fewer than 5 running. Example: 63 running and three eligible ready calls; the first
     * moves, making 64, and the method returns. Calls over the host limit stay in the ready deque
     * in order.
     */
    public void promoteAndExecute() {
        ArrayDeque store = (ArrayDeque) this.store;
        if (store.size() >= 64) {
            return;
        }
        ArrayDeque readyCalls = (ArrayDeque) this.listener;
        if (readyCalls.isEmpty()) {
            return;
        }
        for (Iterator iterator = readyCalls.iterator(); iterator.hasNext();) {
            AsyncCall call = (AsyncCall) iterator.next();
            if (runningCallsForHost(call) < 5) {
                iterator.remove();
                store.add(call);
                ((ThreadPoolExecutor) getExecutorService()).execute(call);
            }
            if (store.size() >= 64) {
                return;
            }
        }
    }
    /**
     * The new reference is registered with the queue in store. A replaced entry for the same key
     * gets its resource cleared, so cleanupActiveResource later returns early for it.
     */
    public synchronized void addActiveResource(CacheKey imageRequest, EngineResource result) {
        ResourceWeakReference reference = new ResourceWeakReference(imageRequest, result, (ReferenceQueue) store);
        ResourceWeakReference previous = (ResourceWeakReference) ((HashMap) listener).put(imageRequest, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }
    /**
     * Removes the map entry under the lock but builds the result and calls the callback
     * outside it, so the callback never runs while this instance is locked. It returns early when
     * the reference may not be cached or its resource is null.
     */
    public void cleanupActiveResource(ResourceWeakReference resource) {
        engine.LoadedResource cachedResource;
        synchronized (this) {
            ((HashMap) this.listener).remove(resource.key);
            if (!resource.isCacheable || resource.resource == null) {
                return;
            }
            cachedResource = resource.resource;
        }
        EngineResource result =
                new EngineResource(
                        cachedResource,
                        true,
                        false,
                        resource.key,
                        (ResourceListener) this.callback
                );

        ((ResourceListener) this.callback).onResourceReleased(resource.key, result);
    }
    /**
     * Counts running calls that are not web-socket calls and whose request host equals the given
     * call's request host, compared with equals; promoteAndExecute allows up to 5.
     */
    public int runningCallsForHost(AsyncCall call) {
        Iterator it = ((ArrayDeque) this.store).iterator();
        int i = 0;
        while (it.hasNext()) {
            AsyncCall next = (AsyncCall) it.next();
            RealCall callState = next.call;
            if (!callState.forWebSocket && callState.originalRequest.url.host().equals(call.call.originalRequest.url.host())) {
                i++;
            }
        }
        return i;
    }

    /**
     * Type 8 sets up the dispatcher deques. Type 9 sets "GET" as the default method and a
     * HeaderList of 20. Any other value sets up active resources with a map, a reference queue and
     * a single-thread executor, which starts a ReferenceQueueCleaner task holding this instance.
     */
    public InAppBillingHandler(int type) {
        switch (type) {
            case 8:
                listener = new ArrayDeque<>();
                store = new ArrayDeque<>();
                callback = new ArrayDeque<>();
                return;
            case 9:
                listener = "GET";
                store = new HeaderList(20);
                return;
            default: {
                Executor executor = Executors.newSingleThreadExecutor(new ActiveResourceThreadFactory());
                listener = new HashMap<>();
                store = new ReferenceQueue<>();
                context = executor;
                executor.execute(new ReferenceQueueCleaner(this, 10));
                return;
            }
        }
    }

    /**
     * Two chars are reserved per entry because Character.toChars writes one or two. Example: three
     * entries give a char[6], and entry 1 writes from index 2. Each entry is then added to the
     * EmojiNode in store, covering positions 0 to getCodepointsLength() minus one.
     */
    public InAppBillingHandler(Typeface typeface, FlatTable metadataList) {
        callback = typeface;
        context = metadataList;
        store = new EmojiNode(1024);
        // length of the metadata vector, read from the flatbuffer table
        int offset = metadataList.offset(6);
        int length;
        // A zero offset means the field is absent; the length is 0 and the array is empty.
        if (offset != 0) {
            int vectorStart = offset + metadataList.position;
            int vector = metadataList.buffer.getInt(vectorStart) + vectorStart;
            length = metadataList.buffer.getInt(vector);
        } else {
            length = 0;
        }
        listener = new char[length * 2];
        int countOffset = metadataList.offset(6);
        int count;
        if (countOffset != 0) {
            int vectorStart = countOffset + metadataList.position;
            int vector = metadataList.buffer.getInt(vectorStart) + vectorStart;
            count = metadataList.buffer.getInt(vector);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            MetadataItem item = metadata.getMetadataItem();
            int fieldOffset = item.offset(4);
            // The codepoint defaults to 0 when the entry has no field at that offset.
            int codepoint = fieldOffset != 0 ? item.buffer.getInt(fieldOffset + item.position) : 0;
            Character.toChars(codepoint, (char[]) listener, index * 2);
            // checkArgument receives the condition that the length is positive together with this
            // message, before end is derived from the length.
            Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            int end = metadata.getCodepointsLength() - 1;
            ((EmojiNode) store).put(metadata, 0, end);
        }
    }
}

/*
 * Bundles several unrelated Android callbacks into one object whose untyped target and single
 * boolean flag are read differently by each entry point. Each method casts target to the type it
 * needs. An instance therefore only serves the methods that match what its constructor received:
 * settings for the text-direction check, a Handler for posting tasks, a Transport for billing
 * logging, a MenuHost for menu events, a FullAdListener for ad events, or a BillingHelper for
 * billing setup. The flag serves as a default direction answer, a reentrancy guard, a switch that
 * turns logging off, or a switch for reporting ad failures.
 */
package app.inapp;

import billing.BillingResults;
import billing.ProductQueryTask;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

import toolbar.MenuHost;

import tasks.PendingTask;

import listeners.FullAdListener;

import common.AppSettings;
import common.Registry;

import billing.BillingSetupListener;
import billing.BillingResult;
import billing.ProductDetail;
import billing.BillingClientImpl;
import billing.BillingEventFactory;

import query.ProductRequest;
import query.RequestHolder;

import ads.util.TaskRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class MultiCallback
implements BillingSetupListener,
MaxAdListener,
MenuPresenter.Callback {
    /**
     * Every use casts this to the role's type, so an object of the wrong type fails with
     * ClassCastException at that cast.
     */
    public Object target;
    public boolean dispatching;

    public MultiCallback(Object object) {
        this.target = object;
    }

    public boolean isDispatching() {
        return this.dispatching;
    }

    /**
     * Reports whether the first count characters read right-to-left, deciding from the first
     * character with strong, embedding or override directionality; if the scan decides nothing,
     * including when count is 0, the flag is returned. For example "abc" gives false at its first
     * letter, while a Hebrew letter (directionality 1) gives true.
     */
    public boolean isRtlText(CharSequence charSequence, int count) {
        boolean isRtl = true;
        // count may equal the length but not exceed it, so a count of 5 on a four-character
        // sequence throws.
        if ((charSequence == null) || (count < 0) || ((charSequence.length() - count) < 0)) {
            throw new IllegalArgumentException();
        } else if (((AppSettings)this.target) == null) {
            // With no target the scan is skipped and the flag is the answer.
            return this.isDispatching();
        } else {
            // 0: right-to-left, 1: left-to-right, 2: not decided yet
            int state = 2;
            // The loop stops as soon as state leaves 2, so only the first decisive character
            // matters.
            for (int index = 0; (index < count) && (state == 2); ++index) {
                int directionality = Character.getDirectionality(charSequence.charAt(index));
                MultiCallback appResources = Registry.instance;
                // Directionality 0 is strong left-to-right and 1 and 2 are strong right-to-left;
                // the switch maps the embedding and override codes 14 to 17, and anything else,
                // such as spaces or digits, keeps the scan going.
                if ((directionality != 0)) {
                    if ((directionality != 1) && (directionality != 2)) {
                        switch (directionality) {
                            default:
                                state = 2;
                                break;
                            case 16:
                            case 17:
                                state = 0;
                                break;
                            case 15:
                            case 14:
                                state = 1;
                        }
                        // continue skips the right-to-left assignment below, which applies only to
                        // directionality 1 and 2.
                        continue;
                    }
                    state = 0;
                } else state = 1;
            }
            if (state != 0) {
                if (state != 1) {
                    return this.isDispatching();
                } else return false;
            } else return isRtl;
        }
    }

    // Runs the task inline unless one is already running or posting is forced; otherwise posts it to the handler.
    public synchronized void runOrPost(PendingTask pendingTask, boolean forcePost) {
        // Setting the flag around execute means a runOrPost call made from inside the task on the
        // same thread sees dispatching true and posts instead of recursing, because synchronized
        // is reentrant. Posted tasks go to the handler as message what 1 with the task as obj.
        if (!(this.dispatching) && (!(forcePost))) {
            this.dispatching = true;
            pendingTask.execute();
            this.dispatching = false;
        } else {
            ((Handler)this.target).obtainMessage(1, (Object)pendingTask).sendToTarget();
        }
    }

    public void logBillingEvent(zzhe zzhe) {
        // Here a true flag means initialization failed, so nothing is sent.
        if (this.dispatching) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // The cast is inside the try, so a wrong target type and any send failure are caught and
        // only logged.
        try {
            ((Transport)this.target).send(Event.ofData(zzhe));
            return;
        } catch (Throwable th) {
            zzb.zzk("BillingLogger", "logging failed.");
            return;
        }
    }
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ((MenuHost)this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdClicked: ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayFailed: ");
        // Display and load failures reach the listener, with code 21, only when the paidMedation
        // argument was true; otherwise they are only logged.
        if (this.dispatching) {
            String message = maxError.getMessage();
            ((FullAdListener)target).onFullAdFailed(21,message);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ((FullAdListener)target).onFullAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        if (dispatching) {
            String message = maxError.getMessage();
            ((FullAdListener)target).onFullAdFailed(21,message);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppLovinMaxFullAds",
                "NewEngine getNewCacheFullPageAd medaition applovinMax " + ad.getNetworkName() +
                        " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "" +
                        "  " + ad.getWaterfall());
        ((FullAdListener)target).onFullAdLoaded();
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 continues; any other setup result does nothing.
        if (billingResult.responseCode == 0) {
            ProductRequest productRequest = new ProductRequest(5, false);
            BillingHelper billingHelper = (BillingHelper)target;
            ArrayList<ProductDetail> productList = (ArrayList<ProductDetail>) billingHelper.products;
            // A null or empty product list throws from inside this setup callback (see the else
            // branch).
            if ((productList != null) && (!(productList.isEmpty()))) {
                HashSet<String> hashSet = new HashSet<String>();
                Iterator<ProductDetail> iterator = productList.iterator();
                while (iterator.hasNext()) {
                    ProductDetail productDetail = (ProductDetail)iterator.next();
                    // play_pass_subs entries are left out of the type check, so two inapp items
                    // plus one play_pass_subs pass, while inapp plus subs makes a set of size 2
                    // and throws.
                    if ("play_pass_subs".equals(productDetail.productType)) continue;
                    hashSet.add(productDetail.productType);
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                productRequest.productList = zzai.zzj(productList);
                RequestHolder requestHolder = new RequestHolder(productRequest);
                BillingClientImpl billingClientImpl = (BillingClientImpl)((Object)billingHelper.billingClient);
                // This callback receives the outcome in all three branches below; the first two
                // answer at once with an empty list.
                ProductRequest productCallback = new ProductRequest(this, 1);
                if (!billingClientImpl.isReady()) {
                    BillingResult billingResult1 = BillingResults.CLIENT_NOT_READY;
                    billingClientImpl.logEvent(BillingEventFactory.create((int)2, (int)7, (BillingResult)billingResult1));
                    productCallback.onProductDetailsResult(billingResult1, new ArrayList<>());
                } else if (!billingClientImpl.productDetailsSupported) {
                    zzb.zzk("BillingClient", "Querying product details is not supported.");
                    BillingResult billingResult1 = BillingResults.FEATURE_NOT_SUPPORTED;
                    billingClientImpl.logEvent(BillingEventFactory.create((int)20, (int)7, (BillingResult)billingResult1));
                    productCallback.onProductDetailsResult(billingResult1, new ArrayList<>());
                } else {
                    // The query is handed to the client with a 30000 ms limit and a TaskRunnable
                    // bound to the same callback; a null return is treated as failure, so the
                    // client's current result is logged and reported with an empty list.
                    if (billingClientImpl.executeAsync(new ProductQueryTask(billingClientImpl, requestHolder, productCallback, 0), 30000L, new TaskRunnable(billingClientImpl, productCallback, 4, false), billingClientImpl.getHandler()) == null) {
                        BillingResult billingResult1 = billingClientImpl.getCurrentResult();
                        billingClientImpl.logEvent(BillingEventFactory.create((int)25, (int)7, (BillingResult)billingResult1));
                        productCallback.onProductDetailsResult(billingResult1, new ArrayList<>());
                    }
                }
            } else {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The flag guards against reentry: if dismissing popups leads back into onCloseMenu, the
        // nested call returns at once and onPanelClosed is sent only once.
        if (this.dispatching) {
            return;
        }
        this.dispatching = true;
        MenuHost toolbarMenuHost = (MenuHost)this.target;
        toolbarMenuHost.decorToolbar.toolbar.dismissPopupMenus();
        toolbarMenuHost.windowCallback.onPanelClosed(108, menu);
        this.dispatching = false;
    }



    public MultiCallback(AppSettings settings, boolean dispatching) {
        this(settings);
        // Sets the value isRtlText returns when the direction cannot be decided or there is no
        // target.
        this.dispatching = dispatching;
    }

    public MultiCallback(MaxInterstitialAd appLovinMaxFullAds, FullAdListener appAdsListener, boolean paidMedation) throws Exception {
        // Target and flag are assigned before the check; only the ad is tested for null, and the
        // ad itself is not kept.
        target = appAdsListener;
        dispatching=paidMedation;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: " + appAdsListener);
        if (appLovinMaxFullAds == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    /**
     * Leaves target null and the flag false.
     */
    public MultiCallback() {}

}

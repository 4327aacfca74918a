/*
 * One callback object serves several callers: the constructor stores three untyped references and
 * a kind, and each callback method casts them to the types it needs. onPurchasesUpdated reads them
 * as billing helper, purchase and result list; execute and invoke hand them on to library calls;
 * onNativeAdLoaded uses kind to choose between two ad binders. Whoever constructs it must fill
 * each slot with the types the triggered method expects, or the casts throw ClassCastException.
 */
package app.billing;

import app.inapp.BillingHelper;

import ads.AdmobNativeManager;
import ads.MediationNativeManager;
import ads.events.NativeAdHandler;

import billing.BillingResult;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.l.p_2;
import com.galrifen.game.R;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class BillingCallback implements SynchronizationGuard.CriticalSection, NativeAd.OnNativeAdLoadedListener, p_2.a_2 {
    /**
     * Read only by onNativeAdLoaded, where 2 selects MediationNativeManager and any other value
     * AdmobNativeManager.
     */
    public final int kind;
    /**
     * First slot: a BillingHelper, DefaultScheduler, b_2.a_2 or ad binder, depending on which
     * method is called.
     */
    public final Object target;
    /**
     * Second slot: a Purchase, TransportContext, ad or AppCompatActivity.
     */
    public final Object context;
    /**
     * Third slot: the purchase ArrayList, an EventInternal, an h_2 or a NativeAdHandler; only the
     * handler is null-checked.
     */
    public final Object listener;

    public BillingCallback(Object target, Object context, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Handles the result of an in-app billing operation for a purchase.
     * On a zero response code, consumes the purchase if consumption is enabled
     * and adds it to the purchase list.
     * @param billingResult The result of the billing operation, containing the response code.
     */
    public void onPurchasesUpdated(BillingResult billingResult) {
        BillingHelper mgr = (BillingHelper) this.target;

        // Any non-zero response code leaves the purchase unconsumed and off the list.
        if (billingResult.responseCode == 0) {
            Log.d("InAppBillingManager", "handlePurchases: testing consume ");
            Purchase p = (Purchase) this.context;
            // Consumption runs before the add, and the purchase is added whether or not
            // consumption is enabled.
            if (mgr.consumeEnabled) {
                // Try to consume the purchase
                mgr.consume(p);
            }
            ArrayList list = (ArrayList) this.listener;
            list.add(p);
        }
    }

    /**
     * Executes the critical section with the held transport context and event.
     * @return Returns the result of the scheduler call.
     */
    @Override
    public Object execute() {
        TransportContext tc = (TransportContext) this.context;
        EventInternal el = (EventInternal) this.listener;
        return DefaultScheduler.a((DefaultScheduler) this.target, tc, el);
    }

    /**
     * Forwards the given listener together with the held objects to the player callback.
     *
     * @param obj The listener to be invoked.
     */
    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.j.h_2 tracking = (com.applovin.exoplayer2.j.h_2) this.listener;
        b_2 reference = (b_2) obj;
        com.applovin.exoplayer2.a.a_2.h0((b_2.a_2) this.target, (ad) this.context, tracking, reference);
    }

    /**
     * Handles the event when a native ad is loaded.
     * Based on the value of the 'kind' field, it updates the corresponding ad binder,
     * inflates a view with the loaded native ad, and notifies the listener.
     * @param nativeAd The loaded native ad.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Both branches run the same steps; only the binder type that stores the ad and binds the
        // view differs.
        switch (this.kind) {
            case 2:
                MediationNativeManager nativeAdBinder = (MediationNativeManager) this.target;
                nativeAdBinder.nativeAd = nativeAd;

                Activity activity = (AppCompatActivity) this.context;
                // A fresh LinearLayout wraps each loaded ad; inflating with attachToRoot false
                // gives the ad view LinearLayout layout params without attaching it, and addView
                // attaches it afterwards.
                ViewGroup container = new LinearLayout(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_native, container, false);
                MediationNativeManager.bindNativeRectangle(nativeAd, adView);
                container.addView(adView);

                NativeAdHandler listener = (NativeAdHandler) this.listener;
                // With no handler, the view is built but handed to no one.
                if (listener != null) listener.onAdLoaded(container);
                break;
            default:
                AdmobNativeManager adViewBinder = (AdmobNativeManager) this.target;
                adViewBinder.nativeAd = nativeAd;

                Activity activity1 = (AppCompatActivity) this.context;
                ViewGroup container1 = new LinearLayout(activity1);
                LayoutInflater inflater1 = activity1.getLayoutInflater();
                NativeAdView adView1 = (NativeAdView) inflater1.inflate(R.layout.admob_native, container1, false);
                AdmobNativeManager.bindNativeRectangle(nativeAd, adView1);
                container1.addView(adView1);

                NativeAdHandler listener1 = (NativeAdHandler) this.listener;
                if (listener1 != null) listener1.onAdLoaded(container1);
                break;
        }
    }

}

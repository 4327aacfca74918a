/*
 * Turns Appnext native ad events into views for a NativeAdHandler. On load it checks that the ad
 * has a title and inflates one of three layouts chosen by variant: 0 is small, 1 is medium,
 * anything else is large. It binds the ad into that layout through the matching AppNextAdManager
 * method, wraps it in a new LinearLayout and hands the container to the handler. Errors, and ads
 * without a title, are reported with code 10. The base NativeAdListener method runs first in each
 * callback.
 */
package ads;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdView;
import com.galrifen.game.R;

import listeners.AdLoadCallback;
import ads.events.NativeAdHandler;

public final class AppnextNativeListener extends NativeAdListener {

    public final AppNextAdManager helper;
    public final AppCompatActivity activity;
    /**
     * Cast to NativeAdHandler before use; a null handler is allowed on error and after a
     * successful bind.
     */
    public final AdLoadCallback callback;
    public final int variant;

    public AppnextNativeListener(AppNextAdManager helper, AppCompatActivity activity, AdLoadCallback callback, int variant) {
        super();
        this.variant = variant;
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onError(NativeAd ad, AppnextError error) {
        // All three variants handle errors the same way; the variant matters only on load.
        switch (variant) {
            case 0:
                super.onError(ad, error);
                NativeAdHandler adHandler = (NativeAdHandler) callback;
                // With no handler, the error is dropped after the base class has seen it.
                if (adHandler != null) {
                    String msg = error.getErrorMessage();
                    adHandler.onAdFailed(10, msg);
                    break;
                }
                break;
            case 1:
                super.onError(ad, error);
                NativeAdHandler adHandler2 = (NativeAdHandler) callback;
                if (adHandler2 != null) {
                    String msg2 = error.getErrorMessage();
                    adHandler2.onAdFailed(10, msg2);
                    break;
                }
                break;
            default:
                super.onError(ad, error);
                NativeAdHandler adHandler3 = (NativeAdHandler) callback;
                if (adHandler3 != null) {
                    String msg3 = error.getErrorMessage();
                    adHandler3.onAdFailed(10, msg3);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded(NativeAd ad, AppnextAdCreativeType type) {
        super.onAdLoaded(ad, type);
        AdLoadCallback callback2 = callback;
        NativeAdHandler adHandler = (NativeAdHandler) callback2;
        
        switch (variant) {
            case 0:
                // A missing ad or title is reported as code 10 and no view is built; this path
                // calls the handler without a null check, so it needs a non-null handler.
                if (ad == null || ad.getAdTitle() == null) {
                    adHandler.onAdFailed(10, "Tittle null");
                    return;
                }
                // The layout is inflated with the container as parent only for layout params, with
                // attach set to false, and then added explicitly, so the handler always gets the
                // LinearLayout wrapper.
                LinearLayout container = new LinearLayout(activity);
                android.view.LayoutInflater inflater = activity.getLayoutInflater();
                int resId = R.layout.appnext_native_1;
                NativeAdView adView = (NativeAdView) inflater.inflate(resId, container, false);
                // The ad is bound before the container is handed over, so the handler receives a
                // filled view.
                AppNextAdManager.bindNativeLarge(activity, ad, adView);
                container.addView(adView);
                if (adHandler != null) {
                    adHandler.onAdLoaded(container);
                    return;
                }
                return;
            case 1:
                if (ad == null || ad.getAdTitle() == null) {
                    adHandler.onAdFailed(10, "Tittle null");
                    return;
                }
                LinearLayout containerMedium = new LinearLayout(activity);
                android.view.LayoutInflater inflaterMedium = activity.getLayoutInflater();
                int resIdMedium = R.layout.appnext_native_2;
                NativeAdView adViewMedium = (NativeAdView) inflaterMedium.inflate(resIdMedium, containerMedium, false);
                // Medium variant: the same steps with the medium layout and binder.
                AppNextAdManager.bindNativeMedium(activity, ad, adViewMedium);
                containerMedium.addView(adViewMedium);
                if (adHandler != null) {
                    adHandler.onAdLoaded(containerMedium);
                    return;
                }
                return;
            default:
                if (ad == null || ad.getAdTitle() == null) {
                    adHandler.onAdFailed(10, "Tittle null");
                    return;
                }
                LinearLayout containerLarge = new LinearLayout(activity);
                android.view.LayoutInflater inflaterLarge = activity.getLayoutInflater();
                int resIdLarge = R.layout.appnext_native_3;
                NativeAdView adViewLarge = (NativeAdView) inflaterLarge.inflate(resIdLarge, containerLarge, false);
                // Any variant other than 0 or 1, for example 5, lands here and gets the large
                // layout.
                AppNextAdManager.bindNativeRectangle(activity, ad, adViewLarge);
                containerLarge.addView(adViewLarge);
                if (adHandler != null) {
                    adHandler.onAdLoaded(containerLarge);
                    return;
                }
                return;
        }
    }
}

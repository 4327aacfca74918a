/*
 * Turns a loaded Facebook Audience Network native ad into a ready-to-add view for an
 * AdLoadCallback. On load, a fresh LinearLayout wraps one of two inflated NativeAdLayouts, which
 * FullAdLauncher.bindNativeAd fills with the ad, and the wrapper goes to the callback. Any
 * exception while building the view, and any SDK error, is reported through onAdFailed with code
 * 3, so the callback gets exactly one result per load. Clicks, impressions and media downloads are
 * ignored.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galrifen.game.R;

public final class NativeAdViewListener implements NativeAdListener {
    public final FullAdLauncher owner;
    public final listeners.AdLoadCallback listener;
    public final AppCompatActivity activity;
    /**
     * Chooses which of the two layout resources is inflated.
     */
    public final boolean compact;
    public final NativeAd nativeAd;

    public NativeAdViewListener(FullAdLauncher fullAdLauncher, listeners.AdLoadCallback adLoadCallback, AppCompatActivity appCompatActivity, boolean compact, NativeAd nativeAd) {
        this.owner =fullAdLauncher;
        this.listener = adLoadCallback;
        this.activity =appCompatActivity;
        this.compact =compact;
        this.nativeAd = nativeAd;
    }




    @Override
    public void onAdLoaded(Ad ad) {
        AppCompatActivity appCompatActivity = this.activity;
        listeners.AdLoadCallback adLoadCallback =  this.listener;
        try {
            // A new container is built on each load, so views are never shared between loads.
            LinearLayout linearLayout = new LinearLayout(appCompatActivity);
            LayoutInflater from = LayoutInflater.from(appCompatActivity);
            boolean isCompact = compact;
            NativeAd nativeAd = this.nativeAd;
            FullAdLauncher fullAdLauncher = this.owner;
            if (isCompact) {
                // Inflated with attachToRoot false, so the layout is bound before it is added to
                // the container by hand.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) from.inflate(R.layout.fb_native_compact, linearLayout, false);
                FullAdLauncher.bindNativeAd(fullAdLauncher, nativeAd, nativeAdLayout, linearLayout);
                linearLayout.addView(nativeAdLayout);
                adLoadCallback.onAdLoaded(linearLayout);
                return;
            }
            NativeAdLayout nativeAdLayout2 = (NativeAdLayout) from.inflate(R.layout.fb_native_full, linearLayout, false);
            FullAdLauncher.bindNativeAd(fullAdLauncher, nativeAd, nativeAdLayout2, linearLayout);
            linearLayout.addView(nativeAdLayout2);
            adLoadCallback.onAdLoaded(linearLayout);
        } catch (Exception e) {
            // Covers inflation and binding failures; the message passed on may be null.
            adLoadCallback.onAdFailed(3, e.getMessage());
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // SDK errors use the same code 3 as view-building failures, so the callback cannot tell
        // them apart by code.
        listener.onAdFailed(3, errorMessage);
    }

    /**
     * Clicks are not forwarded to the callback.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

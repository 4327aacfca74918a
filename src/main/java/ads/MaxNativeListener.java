/*
 * Receives MAX native ad results for a MaxAdManager and passes them on to a callback that
 * must be a NativeAdHandler. The variant picks only the log prefix: 0 is medium, 1 is large, and
 * any other value, such as 2, is rectangle. Otherwise the handling is the same in every branch. On
 * load, the ad the provider held before is destroyed through its loader and replaced, so the
 * provider holds at most one live native ad. Failures report code 9 with the SDK message.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import listeners.AdLoadCallback;
import ads.events.NativeAdHandler;

public final class MaxNativeListener extends MaxNativeAdListener {

    /**
     * Declared as AdLoadCallback but cast to NativeAdHandler in both callbacks, so the object
     * passed in must be a NativeAdHandler.
     */
    public final AdLoadCallback callback;
    /**
     * The shared provider whose nativeAd this listener replaces and whose nativeAdLoader destroys
     * the old one.
     */
    public final MaxAdManager holder;
    /**
     * Selects only which log prefix is used; values other than 0 and 1 all take the rectangle
     * branch.
     */
    public final int variant;

    public MaxNativeListener(MaxAdManager holder, AdLoadCallback callback, int variant) {
        super();
        this.variant = variant;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        int variant = this.variant;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        switch (variant) {
            case 0:
                StringBuilder builder = new StringBuilder("NewEngine showAppLovinNativeMedium mediation ApplovinMax ")
                        .append(ad.getNetworkName()).append(" ")
                        .append(ad.getNetworkPlacement()).append("  ")
                        .append(ad.getPlacement()).append("  ")
                        .append(ad.getFormat()).append("  ")
                        .append(ad.getWaterfall());
                Log.d("AppLovinMax", builder.toString());
                MaxAdManager holder = this.holder;
                MaxAd currentAd = holder.nativeAd;
                // The old ad is destroyed before its reference is overwritten; otherwise it would
                // be dropped without being released.
                if (currentAd != null) holder.nativeAdLoader.destroy(currentAd);
                // The new ad is stored before the handler runs, so the handler sees the provider
                // already updated.
                holder.nativeAd = ad;
                NativeAdHandler adHandler = (NativeAdHandler) callback;
                adHandler.onAdLoaded(adView);
                break;
            case 1:
                StringBuilder builder2 = new StringBuilder("NewEngine showAppLovinNativeLarge mediation ApplovinMax ")
                        .append(ad.getNetworkName()).append(" ")
                        .append(ad.getNetworkPlacement()).append("  ")
                        .append(ad.getPlacement()).append("  ")
                        .append(ad.getFormat()).append("  ")
                        .append(ad.getWaterfall());
                Log.d("AppLovinMax", builder2.toString());
                MaxAdManager holder2 = this.holder;
                MaxAd currentAd2 = holder2.nativeAd;
                // Large variant: the same destroy, replace and notify order as the medium case.
                if (currentAd2 != null) holder2.nativeAdLoader.destroy(currentAd2);
                holder2.nativeAd = ad;
                NativeAdHandler adHandler2 = (NativeAdHandler) callback;
                adHandler2.onAdLoaded(adView);
                break;
            default:
                StringBuilder builder3 = new StringBuilder("NewEngine showNativeRectangleAds mediation ApplovinMax ")
                        .append(ad.getNetworkName()).append(" ")
                        .append(ad.getNetworkPlacement()).append("  ")
                        .append(ad.getPlacement()).append("  ")
                        .append(ad.getFormat()).append("  ")
                        .append(ad.getWaterfall());
                Log.d("AppLovinMax", builder3.toString());
                MaxAdManager holder3 = this.holder;
                MaxAd currentAd3 = holder3.nativeAd;
                // Rectangle variant: the same replace order, reached by any variant other than 0
                // or 1.
                if (currentAd3 != null) holder3.nativeAdLoader.destroy(currentAd3);
                holder3.nativeAd = ad;
                NativeAdHandler adHandler3 = (NativeAdHandler) callback;
                adHandler3.onAdLoaded(adView);
        }
    }

    private final void onAdExpandedStub(MaxAd ad) {
    }

    private final void onAdCollapsedStub(MaxAd ad) {
    }

    private final void onAdDisplayedStub(MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // On failure the stored nativeAd is left alone, so an ad loaded earlier survives a failed
        // reload.
        switch (variant) {
            case 0:
                StringBuilder builder = new StringBuilder("NewEngine showAppLovinNativeMedium mediation ApplovinMax ");
                String message = error.getMessage();
                builder.append(message);
                Log.d("AppLovinMax", builder.toString());
                String message2 = error.getMessage();
                NativeAdHandler adHandler = (NativeAdHandler) callback;
                // Code 9 is the same code the MAX ad view listener reports for its failures.
                adHandler.onAdFailed(9, message2);
                break;
            case 1:
                StringBuilder builder2 = new StringBuilder("NewEngine showAppLovinNativeLarge mediation ApplovinMax ");
                String message3 = error.getMessage();
                builder2.append(message3);
                Log.d("AppLovinMax", builder2.toString());
                String message4 = error.getMessage();
                NativeAdHandler adHandler2 = (NativeAdHandler) callback;
                adHandler2.onAdFailed(9, message4);
                break;
            default:
                StringBuilder builder3 = new StringBuilder("NewEngine showNativeRectangleAds mediation ApplovinMax ");
                String message5 = error.getMessage();
                builder3.append(message5);
                Log.d("AppLovinMax", builder3.toString());
                String message6 = error.getMessage();
                NativeAdHandler adHandler3 = (NativeAdHandler) callback;
                adHandler3.onAdFailed(9, message6);
        }
    }
}

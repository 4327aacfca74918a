/*
 * Stands in for the parts of AppLovin MAX (com.applovin.mediation.*) its ad classes share: the served MaxAd, the
 * MaxError, the ad-unit check (a non-empty ad unit id loads, an empty one fails) and the full-screen ad
 * (MaxInterstitialAd, MaxAppOpenAd) whose load answers on the main looper and whose show opens
 * AppLovinFullscreenActivity (displayed when it appears, hidden when it is closed).
 */
package standin;

import android.content.Context;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

public final class Max {
    private Max() {
    }

    public static boolean hasId(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    public static MaxError noAdUnitId() {
        return new Error(-1, "Ad unit id is empty");
    }

    /** An ad served by the stand-in itself: no mediated network, no waterfall. */
    public static final class Ad implements MaxAd {
        private final String adUnitId;
        private final MaxAdFormat format;

        public Ad(String adUnitId, MaxAdFormat format) {
            this.adUnitId = adUnitId;
            this.format = format;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public MaxAdFormat getFormat() {
            return format;
        }

        public String getNetworkName() {
            return "AppLovin";
        }

        public String getNetworkPlacement() {
            return adUnitId;
        }

        public String getPlacement() {
            return null;
        }

        public MaxAdWaterfallInfo getWaterfall() {
            return null;
        }
    }

    public static final class Error implements MaxError {
        private final int code;
        private final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class FullScreenAd {
        private final String adUnitId;
        private final MaxAdFormat format;
        private final Context context;
        private MaxAdListener listener;
        private MaxAd loaded;

        protected FullScreenAd(String adUnitId, MaxAdFormat format, Context context) {
            this.adUnitId = adUnitId;
            this.format = format;
            this.context = context;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setListener(MaxAdListener listener) {
            this.listener = listener;
        }

        public void loadAd() {
            AdScreenActivity.post(() -> {
                if (hasId(adUnitId)) {
                    loaded = new Ad(adUnitId, format);
                    if (listener != null) listener.onAdLoaded(loaded);
                } else if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, noAdUnitId());
                }
            });
        }

        public boolean isReady() {
            return loaded != null;
        }

        /** A shown ad is used up; showing with none ready reports a display failure. */
        public void showAd() {
            MaxAd ad = loaded;
            loaded = null;
            if (ad == null) {
                MaxAd unit = new Ad(adUnitId, format);
                AdScreenActivity.post(() -> {
                    if (listener != null) listener.onAdDisplayFailed(unit, new Error(-24, "Ad is not ready"));
                });
                return;
            }
            AdScreenActivity.open(context, AppLovinFullscreenActivity.class, "AppLovin MAX " + format.getLabel(),
                    () -> { if (listener != null) listener.onAdDisplayed(ad); },
                    () -> { if (listener != null) listener.onAdHidden(ad); });
        }

        public void destroy() {
            loaded = null;
            listener = null;
        }
    }
}

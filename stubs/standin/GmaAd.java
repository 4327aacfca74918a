/*
 * Stands in for what the Google Mobile Ads full-screen ads (InterstitialAd, RewardedAd, AppOpenAd) share: the ad
 * unit, the FullScreenContentCallback, answering a load on the main looper (the ad for a non-empty ad unit id, the
 * failure callback for an empty one) and showing the ad in AdActivity.
 */
package standin;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Supplier;

public abstract class GmaAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected GmaAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static boolean hasId(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /** AdRequest.ERROR_CODE_INVALID_REQUEST (1). */
    public static LoadAdError noAdUnitId() {
        return new LoadAdError(1, "Ad unit ID is empty");
    }

    protected static <T> void answer(String adUnitId, AdLoadCallback<T> callback, Supplier<T> loaded) {
        AdScreenActivity.post(() -> {
            if (hasId(adUnitId)) callback.onAdLoaded(loaded.get());
            else callback.onAdFailedToLoad(noAdUnitId());
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /** Shown when the screen appears; onClose, then dismissed, when it is closed. */
    protected void open(Activity activity, String format, Runnable onClose) {
        AdScreenActivity.open(activity, AdActivity.class, "AdMob " + format,
                () -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent(); },
                () -> {
                    if (onClose != null) onClose.run();
                    if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
                });
    }
}

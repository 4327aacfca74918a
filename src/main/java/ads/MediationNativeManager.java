/*
 * AdMob mediation native provider: loads native ads through AdLoader; app.billing.BillingCallback (kind 2) keeps
 * the loaded ad in nativeAd, binds it into layout 0x7f0d0029 and hands the view to the NativeAdHandler.
 * Load failures report code 6.
 */
package ads;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.events.NativeAdHandler;
import app.billing.BillingCallback;

public final class MediationNativeManager {
    public static MediationNativeManager instance;
    public NativeAd nativeAd;

    public static MediationNativeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediationNativeManager.class) {
                if (instance == null) {
                    MobileAds.initialize(context, new AdapterStatusLogger(4));
                    instance = new MediationNativeManager();
                }
            }
        }
        return instance;
    }

    public void loadNativeAd(NativeAdHandler handler, AppCompatActivity activity, String adId, boolean large) {
        load(activity, adId, handler);
    }

    public void loadNativeRectangle(AppCompatActivity activity, String adId, NativeAdHandler handler) {
        load(activity, adId, handler);
    }

    private void load(AppCompatActivity activity, String adId, NativeAdHandler handler) {
        AdmobNativeManager.load(activity, adId, handler, 6, new BillingCallback(this, activity, handler, 2));
    }

    public static void bindNativeRectangle(NativeAd nativeAd, NativeAdView adView) {
        AdmobNativeManager.bindNativeRectangle(nativeAd, adView);
    }
}

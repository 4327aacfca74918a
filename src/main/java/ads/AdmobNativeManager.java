/*
 * AdMob native provider: loads native ads through AdLoader; app.billing.BillingCallback (kind 1) keeps
 * the loaded ad in nativeAd, binds it into layout 0x7f0d0029 and hands the view to the NativeAdHandler.
 * Load failures report code 4.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.events.NativeAdHandler;
import com.galrifen.game.R;
import app.billing.BillingCallback;

public final class AdmobNativeManager {
    public static AdmobNativeManager instance;
    public NativeAd nativeAd;

    public static AdmobNativeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdmobNativeManager.class) {
                if (instance == null) {
                    MobileAds.initialize(context, new AdapterStatusLogger(1));
                    instance = new AdmobNativeManager();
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
        load(activity, adId, handler, 4, new BillingCallback(this, activity, handler, 1));
    }

    /** Loads one native ad for the manager whose binder role is onLoaded; failures reach the handler with errorCode. */
    static void load(AppCompatActivity activity, String adId, final NativeAdHandler handler, final int errorCode,
                     BillingCallback onLoaded) {
        if (adId == null || adId.equals("")) {
            if (handler != null) handler.onAdFailed(errorCode, "Native Id null");
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, adId.trim())
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (handler != null) handler.onAdFailed(errorCode, error.getMessage());
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Registers the layout's title, body and call-to-action views with the ad, fills them, then sets the ad. */
    public static void bindNativeRectangle(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.native_title));
        adView.setBodyView(adView.findViewById(R.id.native_body));
        adView.setCallToActionView(adView.findViewById(R.id.native_cta));
        adView.setIconView(adView.findViewById(R.id.native_icon));
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /** Puts text into view when it is a TextView and there is text; the ad binders of this package share it. */
    static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}

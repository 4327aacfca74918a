/*
 * Stands in for the AppLovin SDK's interstitial dialog behind AppLovinInterstitialAdDialog: showAndRender opens
 * AppLovinFullscreenActivity; the display listener set at that time hears adDisplayed when it appears and adHidden
 * when it is closed.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

final class InterstitialDialog implements AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdDisplayListener displayListener;

    InterstitialDialog(Context context) {
        this.context = context;
    }

    @Override
    public void showAndRender(AppLovinAd ad) {
        standin.AdScreenActivity.open(context, AppLovinFullscreenActivity.class, "AppLovin " + ad.getSize(),
                () -> { if (displayListener != null) displayListener.adDisplayed(ad); },
                () -> { if (displayListener != null) displayListener.adHidden(ad); });
    }

    @Override
    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    @Override
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    @Override
    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }
}

/*
 * Stands in for AppLovin's com.applovin.adview.AppLovinAdView: a banner or MREC. loadNextAd answers on the main
 * looper: the view shows "AppLovin <size>" and the load listener hears adReceived.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Only loading is imitated: unlike AppLovin's view, there is no renderAd, destroy or display
 * listener.
 */
public class AppLovinAdView extends RelativeLayout {
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                removeAllViews();
                addView(standin.AdScreenActivity.label(getContext(), "AppLovin " + size));
                if (loadListener != null) loadListener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (loadListener != null) loadListener.failedToReceiveAd(errorCode);
            }
        });
    }
}

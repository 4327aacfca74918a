/*
 * Stands in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: inflates the binder's layout into
 * itself and finds the asset views by the binder's ids.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final TextView titleTextView;
    private final TextView bodyTextView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleTextView = binder.titleTextViewId != 0 ? findViewById(binder.titleTextViewId) : null;
        bodyTextView = binder.bodyTextViewId != 0 ? findViewById(binder.bodyTextViewId) : null;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }
}

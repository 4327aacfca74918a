/*
 * Stands in for Audience Network's com.facebook.ads.MediaView: where a native ad's media goes (the stand-in's ads
 * have none, so it stays empty).
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stands in for Audience Network's com.facebook.ads.AdSize: full width, fixed height in dp.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return height;
    }
}

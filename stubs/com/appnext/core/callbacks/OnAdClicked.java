/*
 * Stands in for Appnext's com.appnext.core.callbacks.OnAdClicked.
 */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}

/*
 * Stands in for Appnext's com.appnext.core.AppnextAdCreativeType (the stand-in's ads are static).
 */
package com.appnext.core;

public enum AppnextAdCreativeType {
    NORMAL, STATIC_ONLY, VIDEO_ONLY
}

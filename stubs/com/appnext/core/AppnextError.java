/*
 * Stands in for Appnext's com.appnext.core.AppnextError: an error message.
 */
package com.appnext.core;

public class AppnextError {
    public static final String NO_PLACEMENT_ID = "Placement id is empty";
    public static final String AD_NOT_READY = "Ad not ready";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static boolean hasId(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }
}

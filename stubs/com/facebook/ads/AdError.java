/*
 * Stands in for Audience Network's com.facebook.ads.AdError: a code and a message.
 */
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    static boolean hasId(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    /** No ad can fill an empty placement: NO_FILL (1001). */
    static AdError noPlacementId() {
        return new AdError(1001, "Placement id is empty");
    }
}

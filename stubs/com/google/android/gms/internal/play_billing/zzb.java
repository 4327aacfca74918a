/*
 * Stand-in for Play Billing's internal helper zzb: the billing warning log (zzk) and reading a
 * BillingResult out of a result Intent (zze), as the Play Store returns it in the extras
 * RESPONSE_CODE and DEBUG_MESSAGE.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.BillingResult;

public final class zzb {
    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * A null intent is an internal error (6); a missing RESPONSE_CODE counts as OK (0), a code
     * of another type as an internal error.
     */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            zzk(tag, "Unexpected null bundle received!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode;
        if (code == null) {
            responseCode = 0;
        } else if (code instanceof Integer) {
            responseCode = (Integer) code;
        } else {
            zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
            responseCode = 6;
        }
        Object message = extras.get("DEBUG_MESSAGE");
        return new BillingResult(responseCode, message == null ? "" : message.toString());
    }
}

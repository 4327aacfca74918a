/*
 * Listener for the purchase page's in-app purchase report (kind 11): it only logs the server's
 * answer.
 */
package app.inapp;

import android.util.Log;

public class PurchaseReportCallback implements network.ResponseCallback {
    public final int kind;

    public PurchaseReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(int type, Object data) {
        Log.d("BillingListActivityNew", "in-app report " + kind + " OK " + data);
    }

    @Override
    public void onFailure(int type, String data) {
        Log.d("BillingListActivityNew", "in-app report " + kind + " failed " + data);
    }
}

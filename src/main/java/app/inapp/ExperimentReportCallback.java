/*
 * Listener for the purchase page's in-app experiment report: it only logs the server's answer.
 */
package app.inapp;

import android.util.Log;

public class ExperimentReportCallback implements network.ResponseCallback {
    @Override
    public void onSuccess(int type, Object data) {
        Log.d("BillingListActivityNew", "experiment report OK " + data);
    }

    @Override
    public void onFailure(int type, String data) {
        Log.d("BillingListActivityNew", "experiment report failed " + data);
    }
}

/*
 * Listener for the purchase page's in-app purchase report (kind 11): it only logs the server's
 * answer.
 */
package m1;

import android.util.Log;

public class ResponseHandler implements network.ResponseCallback {
    public final int kind;

    public ResponseHandler(int kind) {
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

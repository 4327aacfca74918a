/*
 * Stand-in for Play Billing's ProxyBillingActivityV2, the screen that shows the Play Store's
 * external-offer and alternative-billing dialogs. f is the receiver the dialog's result is sent
 * to, taken from the starting intent.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            f = getIntent().getParcelableExtra("external_payment_dialog_result_receiver");
        }
    }
}

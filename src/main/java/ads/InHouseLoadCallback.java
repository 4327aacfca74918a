/*
 * Bridges the in-house ad service response to rendering. A successful response is turned into text
 * and parsed by a fresh DataHubHandler, with an InHouseFullCallback as listener. That callback
 * reads this object's fields to fill container. Failures go straight to the NativeAdHandler.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.events.NativeAdHandler;
import engine.app.server.v2.DataHubHandler;

public final class InHouseLoadCallback implements network.ResponseCallback {
    public final InHouseAdRenderer ad;
    public final Activity activity;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final NativeAdHandler callback;

    public InHouseLoadCallback(InHouseAdRenderer ad, Activity activity, LinearLayout container, ViewGroup.LayoutParams layoutParams, NativeAdHandler callback) {
        this.ad = ad;
        this.activity = activity;
        this.container = container;
        this.layoutParams = layoutParams;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int adType, Object response) {
        System.out.println("here is the response of INHOUSE "+response);
        DataHubHandler dataHubHandler = new DataHubHandler();
        dataHubHandler.parseInHouseService(activity, response.toString(),  new InHouseFullCallback(this));
    }

    @Override
    public void onFailure(int status, String msg) {
        // The service status is dropped; the handler always sees code 5 with the message.
        callback.onAdFailed(5, msg);
    }
}

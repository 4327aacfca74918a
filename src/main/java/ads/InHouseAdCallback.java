/*
 * Takes the raw in-house response and hands its string form to DataHubHandler, with an
 * InHouseAdHandler built on this object. The stored renderer, activity, container, layout params
 * and listener pass through to that handler. A request error becomes failure 5 on the listener,
 * and the request's own code is dropped.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listeners.AdLoadCallback;
import network.ResponseCallback;

import engine.app.server.v2.DataHubHandler;

public final class InHouseAdCallback implements ResponseCallback {

    public final InHouseAdRenderer renderer;

    public final Activity activity;

    public final LinearLayout container;

    public final ViewGroup.LayoutParams layoutParams;

    public final AdLoadCallback listener;

    public InHouseAdCallback(InHouseAdRenderer renderer, Activity activity, LinearLayout container, ViewGroup.LayoutParams layoutParams, AdLoadCallback listener) {
        this.renderer = renderer;
        this.activity = activity;
        this.container = container;

        this.layoutParams = layoutParams;
        this.listener = listener;
    }

    @Override
    public final void onFailure(int i, String str) {
        this.listener.onAdFailed(5, str);
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        System.out.println("here is the response of INHOUSE " + obj);
        // A null response would throw here, since toString is called on it before parsing.
        new DataHubHandler().parseInHouseService(this.activity, obj.toString(), new InHouseAdHandler(this));
    }
}

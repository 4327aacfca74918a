/*
 * Receives the raw in-house banner response and hands its text to DataHubHandler for parsing. A
 * BannerInHouseHandler built on this object does the rendering. The fields carry the renderer,
 * activity, target container, layout params and listener across to that handler. A request error
 * becomes failure code 5 on the listener, and the request's own code is dropped.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listeners.AdLoadCallback;
import network.ResponseCallback;

import engine.app.server.v2.DataHubHandler;

public final class BannerInHouseCallback implements ResponseCallback {

    public final InHouseAdRenderer renderer;

    public final Activity activity;

    public final LinearLayout container;

    public final ViewGroup.LayoutParams layoutParams;

    public final AdLoadCallback listener;

    public BannerInHouseCallback(InHouseAdRenderer renderer, Activity activity, LinearLayout container, ViewGroup.LayoutParams layoutParams, AdLoadCallback listener) {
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
        System.out.println("here is the response of INHOUSE banner header " + obj);
        // obj must be non-null because toString is called on it, and a new DataHubHandler is
        // created for every response.
        new DataHubHandler().parseInHouseService(this.activity, obj.toString(), new BannerInHouseHandler(this));
    }
}

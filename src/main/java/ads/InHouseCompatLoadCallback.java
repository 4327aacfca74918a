/*
 * Banner counterpart of the in-house load bridge. A successful response is converted to text and
 * parsed by a new DataHubHandler with an InHouseBannerCallback as listener. That listener reads
 * this object's ad, activity, container, layoutParams and callback.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.events.FooterBannerHandler;

import engine.app.server.v2.DataHubHandler;

public final class InHouseCompatLoadCallback implements network.ResponseCallback {
    public final InHouseAdRenderer ad;
    public final Activity activity;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final FooterBannerHandler callback;

    public InHouseCompatLoadCallback(InHouseAdRenderer ad, Activity activity, LinearLayout container, ViewGroup.LayoutParams layoutParams, FooterBannerHandler callback) {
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
        dataHubHandler.parseInHouseService(activity, response.toString(),  new InHouseBannerCallback(this));
    }

    @Override
    public void onFailure(int status, String msg) {
        // The status argument is ignored; failures always reach callback's a method as code 5 plus
        // the message.
        callback.onAdFailed(5, msg);
    }
}

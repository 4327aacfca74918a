/*
 * Renders a parsed in-house campaign into the container held by an InHouseCallback. Image and
 * deeplink types go through InHouseAdRenderer.showImageAd. Any other non-empty type is shown as
 * HTML in an inflated LinearLayout, which is added to the container before the listener gets
 * onAdLoaded with that container. When campType is null or empty, no call is made, so the listener
 * hears neither success nor failure.
 */
package ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.galrifen.game.R;

public final class InHouseHandler implements DataHubHandler.InHouseCallBack {

    public final InHouseCallback callback;

    public InHouseHandler(InHouseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInhouseDownload(InHouse inHouse) {
        String campType = inHouse.campType;
        if (campType != null && !campType.equals("")) {
            InHouseCallback callback = this.callback;
            if (inHouse.campType.equalsIgnoreCase("image")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                String clicklink = inHouse.clicklink;
                if (clicklink != null && !clicklink.isEmpty()) {
                    // The link goes to deepLink (the medium native's click, ActionClickListener mode 4),
                    // not the links written by the sibling handlers; an empty link keeps the
                    // previous value.
                    callback.renderer.deepLink = inHouse.clicklink;
                }
            } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                InHouseAdRenderer renderer = callback.renderer;
                renderer.campType = inHouse.campType;
                // Deeplink campaigns store the type and click value on the renderer in place of a
                // click link.
                renderer.clickValue = inHouse.click_value;
            } else {
                ViewGroup container = callback.container;
                // attachToRoot is false, so the view is attached only by the addView call below.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(callback.activity).inflate(R.layout.html_banner_layout, container, false);
                InHouseAdRenderer.showHtmlAd(callback.renderer, inHouse.campType, linearLayout, inHouse.html, callback.listener);
                container.addView(linearLayout);
                callback.listener.onAdLoaded(container);
            }
        }
    }
}

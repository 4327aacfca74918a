/*
 * Renders a parsed in-house campaign into the container held by an InHouseAdCallback. Image and
 * deeplink types go through InHouseAdRenderer.showImageAd. Any other non-empty type is shown as
 * HTML in an inflated LinearLayout, which is added to the container before the listener gets
 * onAdLoaded with that container. A null or empty campType ends the method with no listener call.
 */
package ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.galrifen.game.R;

public final class InHouseAdHandler implements DataHubHandler.InHouseCallBack {

    public final InHouseAdCallback callback;

    public InHouseAdHandler(InHouseAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInhouseDownload(InHouse inHouse) {
        String campType = inHouse.campType;
        if (campType != null && !campType.equals("")) {
            InHouseAdCallback callback = this.callback;
            if (inHouse.campType.equalsIgnoreCase("image")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                String clicklink = inHouse.clicklink;
                if (clicklink != null && !clicklink.isEmpty()) {
                    // This handler writes alternateLink (the rectangle banner's click, ActionClickListener
                    // mode 3); a missing or empty link leaves the
                    // previous value in place.
                    callback.renderer.alternateLink = inHouse.clicklink;
                }
            } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                InHouseAdRenderer renderer = callback.renderer;
                renderer.campType = inHouse.campType;
                // Deeplink campaigns keep the type and click value on the shared renderer instead
                // of a click link.
                renderer.clickValue = inHouse.click_value;
            } else {
                ViewGroup container = callback.container;
                // Inflated unattached so that only the addView call below places it in the
                // container.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(callback.activity).inflate(R.layout.html_banner_layout, container, false);
                InHouseAdRenderer.showHtmlAd(callback.renderer, inHouse.campType, linearLayout, inHouse.html, callback.listener);
                container.addView(linearLayout);
                // The container, not the inflated layout, is what the listener receives.
                callback.listener.onAdLoaded(container);
            }
        }
    }
}

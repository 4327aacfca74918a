/*
 * Renders a parsed in-house campaign into the container owned by an InHouseLoadCallback, choosing
 * the path by campType: image, deeplink, or HTML for any other non-empty value. A null or empty
 * campType returns silently, leaving the NativeAdHandler with no load or failure report.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.galrifen.game.R;

public final class InHouseFullCallback implements DataHubHandler.InHouseCallBack {
    public final InHouseLoadCallback parent;

    public InHouseFullCallback(InHouseLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onInhouseDownload(InHouse inHouse) {
        if (inHouse.campType == null || inHouse.campType.equals("")) return;
        if (inHouse.campType.equalsIgnoreCase("image")) {
            InHouseAdRenderer.loadImage(parent.ad, parent.activity, parent.container, inHouse.src, parent.layoutParams, parent.callback);
            if (inHouse.clicklink != null && !inHouse.clicklink.isEmpty()) {
                // In this full-ad variant the image click target lands in secondaryLink, the field
                // that ActionClickListener action 1 reads, not in clickLink.
                parent.ad.secondaryLink = inHouse.clicklink;
            }
        } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
            InHouseAdRenderer.loadImage(parent.ad, parent.activity, parent.container, inHouse.src, parent.layoutParams, parent.callback);
            parent.ad.campType = inHouse.campType;
            // Storing campType and click_value makes every ActionClickListener action on this
            // renderer open the deep link instead of its own link.
            parent.ad.clickValue = inHouse.click_value;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.activity);
            LinearLayout adLayout = (LinearLayout) inflater.inflate(
                    R.layout.html_banner_layout, parent.container, false);
            InHouseAdRenderer.loadHtml(parent.ad, inHouse.campType, adLayout, inHouse.html, parent.callback);
            parent.container.addView(adLayout);
            parent.callback.onAdLoaded(parent.container);
        }
    }
}

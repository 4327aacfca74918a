/*
 * Renders a parsed in-house campaign into the banner container owned by an
 * InHouseCompatLoadCallback, choosing the path by campType: image, deeplink, or HTML for any other
 * non-empty value. A null or empty campType returns without touching the view or the callback, so
 * the caller gets neither a load nor a failure report.
 */
package ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.galrifen.game.R;

public final class InHouseBannerCallback implements DataHubHandler.InHouseCallBack {
    public final InHouseCompatLoadCallback parent;

    public InHouseBannerCallback(InHouseCompatLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onInhouseDownload(InHouse inHouse) {
        if (inHouse.campType == null || inHouse.campType.equals("")) return;
        if (inHouse.campType.equalsIgnoreCase("image")) {
            InHouseAdRenderer.loadImage(parent.ad, parent.activity, parent.container, inHouse.src, parent.layoutParams, parent.callback);
            if (inHouse.clicklink != null && !inHouse.clicklink.isEmpty()) {
                // Image campaigns keep their click target in the renderer's clickLink, the field
                // that ActionClickListener with action 2 reads.
                parent.ad.clickLink = inHouse.clicklink;
            }
        } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
            InHouseAdRenderer.loadImage(parent.ad, parent.activity, parent.container, inHouse.src, parent.layoutParams, parent.callback);
            parent.ad.campType = inHouse.campType;
            parent.ad.clickValue = inHouse.click_value;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.activity);
            LinearLayout adLayout = (LinearLayout) inflater.inflate(
                    R.layout.html_banner_layout, parent.container, false);
            InHouseAdRenderer.loadHtml(parent.ad, inHouse.campType, adLayout, inHouse.html, parent.callback);
            // Only the HTML path adds the view and reports onAdLoaded here; the image paths hand
            // the callback to loadImage instead.
            parent.container.addView(adLayout);
            parent.callback.onAdLoaded(parent.container);
        }
    }
}

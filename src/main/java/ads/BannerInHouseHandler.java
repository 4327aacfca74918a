/*
 * Turns a parsed in-house campaign into banner content, using the renderer, activity, container,
 * layout params and listener held by a BannerInHouseCallback. The campaign type decides the path.
 * Image and deeplink campaigns go through InHouseAdRenderer.showImageAd. Any other non-empty type
 * is rendered as HTML into a freshly inflated LinearLayout, which is then added to the container.
 * A null or empty type is reported to the listener as failure 5.
 */
package ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.galrifen.game.R;

public final class BannerInHouseHandler implements DataHubHandler.InHouseCallBack {

    public final BannerInHouseCallback callback;

    public BannerInHouseHandler(BannerInHouseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInhouseDownload(InHouse inHouse) {
        String campType = inHouse.campType;
        BannerInHouseCallback callback = this.callback;
        // The null test must come first so that equals is never called on null; the later type
        // checks ignore case, so IMAGE and Image both take the image path.
        if (campType != null && !campType.equals("")) {
            if (inHouse.campType.equalsIgnoreCase("image")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                String clicklink = inHouse.clicklink;
                // A missing or empty click link leaves whatever primaryLink (the top banner's click,
                // ActionClickListener mode 0) the renderer already held.
                if (clicklink != null && !clicklink.isEmpty()) {
                    callback.renderer.primaryLink = inHouse.clicklink;
                }
            } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
                InHouseAdRenderer.showImageAd(callback.renderer, callback.activity, callback.container, inHouse.src, callback.layoutParams, callback.listener);
                InHouseAdRenderer renderer = callback.renderer;
                renderer.campType = inHouse.campType;
                renderer.clickValue = inHouse.click_value;
            } else {
                ViewGroup container = callback.container;
                // With attachToRoot false the parent supplies layout parameters without adding the
                // view; the addView below attaches it once showHtmlAd has been given it.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(callback.activity).inflate(R.layout.html_banner_layout, container, false);
                InHouseAdRenderer.showHtmlAd(callback.renderer, inHouse.campType, linearLayout, inHouse.html, callback.listener);
                container.addView(linearLayout);
                // Only the HTML path calls onAdLoaded here, passing the whole container; the image
                // paths hand the listener to showImageAd instead.
                callback.listener.onAdLoaded(container);
            }
        } else {
            callback.listener.onAdFailed(5, " Inhouse campType null or not valid ");
        }
    }
}

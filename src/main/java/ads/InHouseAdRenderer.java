/*
 * Renders the app's own (in-house) ads: asks the engine server for an in-house campaign of a given
 * type, then shows its image (Picasso) or its HTML (a WebView) in a container and reports the
 * container to the callback (failure code 5). Holds the campaign's click links, which
 * ActionClickListener opens, and starts the full-page promo screen for in-house full ads.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrifen.game.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import engine.app.adshandler.FullPagePromo;
import engine.app.rest.request.DataRequest;
import listeners.AdLoadCallback;
import listeners.FullAdListener;
import network.ServiceRequest;

public final class InHouseAdRenderer {
    public String campType;
    public String clickValue;
    public String primaryLink;
    public String secondaryLink;
    public String clickLink;
    public String alternateLink;
    public String deepLink;
    public Display display;

    /** Opens the campaign's deep link. */
    public static void openDeepLink(InHouseAdRenderer renderer, Activity activity, String campType, String clickValue) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickValue));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.d("InHouseAds", "openDeepLink " + campType + " failed: " + e.getMessage());
        }
    }

    /** Loads the campaign image into the container, then reports the container (or failure 5). */
    public static void showImageAd(InHouseAdRenderer renderer, Activity activity, final LinearLayout container, String src,
                                   ViewGroup.LayoutParams layoutParams, final AdLoadCallback callback) {
        if (src == null || src.isEmpty()) {
            callback.onAdFailed(5, "Inhouse image src null");
            return;
        }
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.removeAllViews();
        container.addView(imageView);
        Picasso.get().load(src).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                callback.onAdLoaded(container);
            }

            @Override
            public void onError(Exception e) {
                callback.onAdFailed(5, e.getMessage());
            }
        });
    }

    public static void loadImage(InHouseAdRenderer renderer, Activity activity, LinearLayout container, String src,
                                 ViewGroup.LayoutParams layoutParams, AdLoadCallback callback) {
        showImageAd(renderer, activity, container, src, layoutParams, callback);
    }

    /** Puts the campaign HTML into a WebView inside the given layout. */
    public static void showHtmlAd(InHouseAdRenderer renderer, String campType, LinearLayout layout, String html, AdLoadCallback callback) {
        WebView webView = new WebView(layout.getContext());
        webView.setWebViewClient(new PromoWebViewClient(callback, 0));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public static void loadHtml(InHouseAdRenderer renderer, String campType, LinearLayout layout, String html, AdLoadCallback callback) {
        showHtmlAd(renderer, campType, layout, html, callback);
    }

    /** Opens the in-house full-page promo; the listener hears its failure or close. */
    public static void showFullAd(Activity activity, String type, String src, String clickLink, FullAdListener listener) {
        FullPagePromo.fullAdListener = listener;
        Intent intent = new Intent(activity, FullPagePromo.class);
        intent.putExtra("src", src);
        intent.putExtra("type", type);
        intent.putExtra("link", clickLink);
        activity.startActivity(intent);
    }

    /** In-house top or large banner; a tap opens primaryLink (ActionClickListener mode 0). */
    public void renderBanner(Activity activity, AdLoadCallback callback) {
        LinearLayout adLayout = request(activity, "top_banner", activity.getResources().getDimension(R.dimen.banner_footer_height));
        ServiceRequest serviceRequest = new ServiceRequest(activity,
                new BannerInHouseCallback(this, activity, adLayout, adLayout.getLayoutParams(), callback), 6);
        serviceRequest.setRequestType("top_banner");
        serviceRequest.execute(new DataRequest());
        adLayout.setOnClickListener(new ActionClickListener(this, activity, 0));
    }

    /** In-house rectangle banner; a tap opens alternateLink (ActionClickListener mode 3). */
    public void renderBannerRectangle(Activity activity, AdLoadCallback callback) {
        LinearLayout adLayout = request(activity, "banner_rectangle", activity.getResources().getDimension(R.dimen.rectangle_banner_height));
        ServiceRequest serviceRequest = new ServiceRequest(activity,
                new InHouseAdCallback(this, activity, adLayout, adLayout.getLayoutParams(), callback), 6);
        serviceRequest.setRequestType("banner_rectangle");
        serviceRequest.execute(new DataRequest());
        adLayout.setOnClickListener(new ActionClickListener(this, activity, 3));
    }

    public void loadRectangleBanner(Activity activity, AdLoadCallback callback) {
        renderBannerRectangle(activity, callback);
    }

    /** In-house medium native; a tap opens deepLink (ActionClickListener mode 4). */
    public void renderNativeMedium(Activity activity, AdLoadCallback callback) {
        LinearLayout adLayout = request(activity, "native_medium", activity.getResources().getDimension(R.dimen.rectangle_banner_height));
        ServiceRequest serviceRequest = new ServiceRequest(activity,
                new InHouseCallback(this, activity, adLayout, adLayout.getLayoutParams(), callback), 6);
        serviceRequest.setRequestType("native_medium");
        serviceRequest.execute(new DataRequest());
        adLayout.setOnClickListener(new ActionClickListener(this, activity, 4));
    }

    private LinearLayout request(Activity activity, String type, float height) {
        display = activity.getWindowManager().getDefaultDisplay();
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height));
        Log.d("InHouseAds", "request " + type);
        return adLayout;
    }
}

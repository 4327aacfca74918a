/*
 * The engine's full-page in-house promo. It shows the creative at the "src" extra in a WebView,
 * with a close button and a tap area over it. A tap opens the "link" extra; without a link it asks
 * the engine server for the in-house campaign of its "type" (serviceName, with the creative as
 * serviceData) and shows what comes back. The full-ad listener set by whoever opened the promo
 * hears the close, or a failure (code 17) when the page can't be shown.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.PromoWebViewClient;
import ads.events.InHouseResponseListener;
import ads.events.PromoClickListener;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import listeners.FullAdListener;
import network.ServiceRequest;

public class FullPagePromo extends Activity implements DataHubHandler.InHouseCallBack {
    /** Told when the promo closes or fails; cleared once told. */
    public static FullAdListener fullAdListener;

    public String clickUrl;
    public String serviceName;
    public String serviceData;
    public String type;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String src = getIntent().getStringExtra("src");
        type = getIntent().getStringExtra("type");
        clickUrl = getIntent().getStringExtra("link");
        serviceName = type;
        serviceData = src;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        webView = new WebView(this);
        webView.setWebViewClient(new PromoWebViewClient(this, 1));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View tapArea = new View(this);
        tapArea.setOnClickListener(new PromoClickListener(this, 1));
        root.addView(tapArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new PromoClickListener(this, 0));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        if (src == null || src.isEmpty()) {
            if (fullAdListener != null) {
                fullAdListener.onFullAdFailed(17, "no promo creative");
                fullAdListener = null;
            }
            finish();
            return;
        }
        webView.loadUrl(src);
    }

    /** Asks the engine server for the promo's in-house campaign; InHouseResponseListener handles the reply. */
    public static void requestInHouseService(FullPagePromo promo, FullPagePromo requester) {
        ServiceRequest request = new ServiceRequest(requester, new InHouseResponseListener(promo), ServiceRequest.INHOUSE);
        request.setRequestType(promo.serviceName);
        request.execute(new DataRequest());
    }

    /** Shows the campaign the server sent and makes its link the tap target. */
    @Override
    public void onInhouseDownload(InHouse inHouse) {
        if (inHouse.clicklink != null && !inHouse.clicklink.isEmpty()) {
            clickUrl = inHouse.clicklink;
        }
        if (inHouse.html != null && !inHouse.html.isEmpty()) {
            webView.loadDataWithBaseURL(null, inHouse.html, "text/html", "utf-8", null);
        } else if (inHouse.src != null && !inHouse.src.isEmpty()) {
            webView.loadUrl(inHouse.src);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && fullAdListener != null) {
            FullAdListener listener = fullAdListener;
            fullAdListener = null;
            listener.onFullAdClosed();
        }
    }
}

/*
 * Treats any HTTP authentication request in a promo WebView as a failed in-house ad, with mode
 * choosing who is told. Mode 0 casts target to AdLoadCallback and reports code 5. Any other mode
 * reports code 17 to the static FullPagePromo.fullAdListener, finishes the FullPagePromo target
 * and then clears that static listener. When no listener is set, nothing further happens.
 */
package ads;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listeners.AdLoadCallback;
import listeners.FullAdListener;

import engine.app.adshandler.FullPagePromo;

public final class PromoWebViewClient extends WebViewClient {
    public final int mode;
    public final Object target;

    public PromoWebViewClient(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        switch (this.mode) {
            case 0:
                // The WebViewClient default still runs first, and it cancels the authentication
                // request.
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
                ((AdLoadCallback) this.target).onAdFailed(5, "failed in house");
                return;
            default:
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
                FullAdListener listener = FullPagePromo.fullAdListener;
                if (listener != null) {
                    listener.onFullAdFailed(17, "failed in house");
                    ((FullPagePromo) this.target).finish();
                    // Nulling the static listener turns a second auth request into a no-op, and
                    // the target is finished only while a listener was still set.
                    FullPagePromo.fullAdListener = null;
                    return;
                }
                return;
        }
    }
}

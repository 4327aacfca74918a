/*
 * An HTTP request made by the request builder: its URL and its method (GET when none
 * was set).
 */
package okhttp3;

import app.billing2.InAppBillingHandler;

public final class PreparedRequest {
    public final HttpUrl url;
    public final String method;

    public PreparedRequest(InAppBillingHandler builder) {
        this.url = (HttpUrl) builder.context;
        this.method = builder.listener instanceof String ? (String) builder.listener : "GET";
    }

    public Request toRequest() {
        return new Request.Builder().url(url).method(method, null).build();
    }
}

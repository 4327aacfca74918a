/*
 * An HTTP request made by the request builder: a is its URL, method its method (GET when none
 * was set).
 */
package okhttp3;

import app.billing2.InAppBillingHandler;

public final class y_2 {
    public final s_2 a;
    public final String method;

    public y_2(InAppBillingHandler builder) {
        this.a = (s_2) builder.context;
        this.method = builder.listener instanceof String ? (String) builder.listener : "GET";
    }

    public Request toRequest() {
        return new Request.Builder().url(a.url).method(method, null).build();
    }
}

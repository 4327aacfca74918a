/*
 * A call of one request on a client: f is the request, g tells a web-socket call, d holds the
 * exchange once answered. It runs through the client's own call.
 */
package okhttp3;

import java.io.IOException;

import connection.ExchangeHolder;
import connection.StreamExchange;
import okio.Timeout;

public final class x_2 implements Call {
    public final OkHttpClient client;
    public final y_2 f;
    public final boolean g;
    public final ExchangeHolder d = new ExchangeHolder();
    public final Call delegate;

    public x_2(OkHttpClient client, y_2 request, boolean forWebSocket) {
        this.client = client;
        this.f = request;
        this.g = forWebSocket;
        this.delegate = client.newCall(request.toRequest());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        Response response = delegate.execute();
        d.c = new StreamExchange(response);
        return response;
    }

    @Override
    public void enqueue(Callback responseCallback) {
        delegate.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                responseCallback.onFailure(x_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                d.c = new StreamExchange(response);
                responseCallback.onResponse(x_2.this, response);
            }
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public Call clone() {
        return new x_2(client, f, g);
    }
}

/*
 * A call of one request on a client: the original request, whether it is a web-socket call, and
 * the exchange once answered. It runs through the client's own call.
 */
package okhttp3;

import java.io.IOException;

import connection.ExchangeHolder;
import connection.StreamExchange;
import okio.Timeout;

/**
 * Wraps a call that the client makes for the request's toRequest() form and forwards each Call
 * method to it. Its only work of its own is to record the response as a StreamExchange in
 * exchangeHolder when the call is executed or enqueued. It also reports itself, rather than the
 * inner call, to callbacks.
 */
public final class RealCall implements Call {
    public final OkHttpClient client;
    public final PreparedRequest originalRequest;
    public final boolean forWebSocket;
    public final ExchangeHolder exchangeHolder = new ExchangeHolder();
    public final Call delegate;

    public RealCall(OkHttpClient client, PreparedRequest request, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = request;
        this.forWebSocket = forWebSocket;
        this.delegate = client.newCall(request.toRequest());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        Response response = delegate.execute();
        exchangeHolder.exchange = new StreamExchange(response);
        return response;
    }

    @Override
    public void enqueue(Callback responseCallback) {
        delegate.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callers get this RealCall, not the inner call, so they can match replies to the
                // object they enqueued.
                responseCallback.onFailure(RealCall.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The exchange is set before the callback runs, so the callback already sees it in
                // exchangeHolder.
                exchangeHolder.exchange = new StreamExchange(response);
                responseCallback.onResponse(RealCall.this, response);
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
        // A fresh RealCall builds a new inner call from the same request, giving a call that can
        // run again.
        return new RealCall(client, originalRequest, forWebSocket);
    }
}

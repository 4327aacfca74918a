/*
 * One HTTP call that can be run, checked, cancelled and marked failed. execute runs the request on
 * the calling thread and checks the answer; a failed run leaves the call marked failed so the
 * owner can decide whether to run it again.
 */
package app.net;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetryableCall {
    public final OkHttpClient client;
    public final Request request;
    public Call call;
    public boolean failed;
    public int failures;

    public RetryableCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void execute() throws IOException {
        failed = false;
        call = client.newCall(request);
        Response response = call.execute();
        try {
            checkResponse(response);
        } catch (ProtocolException e) {
            fail();
        } finally {
            response.close();
        }
    }

    /**
     * Accepts only a 2xx answer.
     */
    public void checkResponse(Response response) throws ProtocolException {
        if (!response.isSuccessful()) {
            throw new ProtocolException("Expected a 2xx response but was '" + response.code() + " " + response.message() + "'");
        }
    }

    public void fail() {
        failed = true;
    }

    /**
     * Counts a run that ended with an I/O error and marks the call failed.
     */
    public void handleFailure() {
        failures++;
        fail();
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}

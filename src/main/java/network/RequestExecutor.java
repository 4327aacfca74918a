/*
 * Sends one engine request to the engine server with OkHttp: a JSON POST of the DataRequest's app
 * and device facts plus the extra values set on this executor (GCM id, topics, product and
 * experiment details). The reply body comes back on the main thread through the listener's
 * onSuccess when the server answers 2xx, else through onFailure with the error.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestExecutor {
    /**
     * Every request body is sent as JSON in UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One static client for all executors, so they share its connection pool; a connect over 10 s
     * or a read over 15 s fails the call, which reaches the listener through onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public final Context context;
    public final ResponseCallback listener;
    public final int requestType;
    /**
     * Extra values merged into the body by body(); any left null is dropped from the JSON, since
     * Gson by default writes no null members.
     */
    public String gcmId;
    public ArrayList<String> topics;
    public String productId;
    public String experimentId;
    public String experimentType;
    public String bannerId;
    public String status;
    public String pageId;
    public String reportStatus;
    public String adType;

    public RequestExecutor(Context context, ResponseCallback listener, int requestType) {
        this.context = context;
        this.listener = listener;
        this.requestType = requestType;
    }

    /** Sends the request and answers this executor's listener with the given request type. */
    public void execute(String url, DataRequest request, int requestType) {
        // Here the constructor's requestType is ignored in favour of the argument.
        send(url, request, requestType, listener);
    }

    /** Sends the request and answers the given listener with this executor's request type. */
    public void execute(String url, DataRequest request, ResponseCallback callback) {
        send(url, request, requestType, callback);
    }

    private void send(String url, DataRequest request, final int requestType, final ResponseCallback callback) {
        // Every listener call is posted to this main-thread handler, so onSuccess and onFailure
        // never run on OkHttp's worker thread.
        final Handler main = new Handler(Looper.getMainLooper());
        Request httpRequest;
        // A malformed url makes Request.Builder throw, and body() may throw too; the failure is
        // posted like a network error instead of thrown, so the caller is answered asynchronously
        // either way.
        try {
            httpRequest = new Request.Builder().url(url).post(RequestBody.create(body(request), JSON)).build();
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into the text "null".
            main.post(() -> callback.onFailure(requestType, String.valueOf(e.getMessage())));
            return;
        }
        CLIENT.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(requestType, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read fully here on the worker thread, because string() does blocking
                // I/O and can be read only once; the posted lambda then uses the captured text.
                final String text = response.body() != null ? response.body().string() : "";
                response.close();
                // isSuccessful checks only the code already received, so it still works after
                // close: a 404 with body "x" gives onFailure(type, "HTTP 404 x"), and a 200 gives
                // onSuccess with the text.
                if (response.isSuccessful()) {
                    main.post(() -> callback.onSuccess(requestType, text));
                } else {
                    main.post(() -> callback.onFailure(requestType, "HTTP " + code + " " + text));
                }
            }
        });
    }

    /**
     * Fills only the fields still null, writing them into the caller's DataRequest itself, so
     * later sends reuse those values; then the extras are added, replacing any member of the same
     * name.
     */
    private String body(DataRequest request) {
        if (request.app_id == null) request.app_id = context.getPackageName();
        if (request.app_version == null) request.app_version = RestUtils.getVersion(context);
        if (request.country == null) request.country = RestUtils.getCountryCode(context);
        if (request.os_version == null) request.os_version = RestUtils.getOSVersion(context);
        if (request.device == null) request.device = RestUtils.getDeviceVersion(context);
        if (request.launch_count == null) request.launch_count = new DataHubPreference(context).getAppLaunchCount();
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(request).getAsJsonObject();
        json.addProperty("gcm_id", gcmId);
        json.add("topics", gson.toJsonTree(topics));
        json.addProperty("product_id", productId);
        json.addProperty("experiment_id", experimentId);
        json.addProperty("experiment_type", experimentType);
        json.addProperty("banner_id", bannerId);
        json.addProperty("status", status);
        json.addProperty("page_id", pageId);
        json.addProperty("report_status", reportStatus);
        json.addProperty("ad_type", adType);
        return gson.toJson(json);
    }
}

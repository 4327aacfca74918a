/*
 * One engine server request of a given type: it knows the type's address under the server setting
 * (version, master, GCM registration, topics, referral, in-house ad, in-app report, experiment,
 * cross promotion), whether the device can send it now (a connected network), and sends it through
 * its RequestExecutor, which answers the listener. executor, client and params are the one
 * executor under the names the callers use.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubConstant;

public class ServiceRequest {
    public static final int VERSION = 0;
    public static final int MASTER = 1;
    public static final int GCM = 2;
    public static final int TOPIC = 3;
    public static final int REFERRAL = 4;
    public static final int INHOUSE = 6;
    public static final int REPORT = 8;
    public static final int EXPERIMENT = 9;
    public static final int CROSS_PROMOTION = 10;

    public final Activity activity;
    public final ResponseCallback listener;
    public final int requestType;
    public final RequestExecutor executor;
    public final RequestExecutor client;
    public final RequestExecutor params;
    public final String baseUrl;
    public String endpoint;
    public final String masterUrl;
    public final String crossPromoUrl;
    public final String experimentApi;
    public final String reportApi;

    public ServiceRequest(Activity activity, ResponseCallback listener, int requestType) {
        this.activity = activity;
        this.listener = listener;
        this.requestType = requestType;
        this.executor = new RequestExecutor(activity, listener, requestType);
        this.client = executor;
        this.params = executor;
        this.baseUrl = new DataHubConstant(activity).serverUrl();
        this.endpoint = baseUrl + path(requestType);
        this.masterUrl = baseUrl + path(MASTER);
        this.crossPromoUrl = baseUrl + path(CROSS_PROMOTION);
        this.experimentApi = baseUrl + path(EXPERIMENT);
        this.reportApi = baseUrl + path(REPORT);
    }

    /** The server path of a request type. */
    public static String path(int requestType) {
        switch (requestType) {
            case VERSION: return "version";
            case MASTER: return "master";
            case GCM: return "gcm";
            case TOPIC: return "topic";
            case REFERRAL: return "referral";
            case INHOUSE: return "inhouse";
            case REPORT: return "report";
            case EXPERIMENT: return "experiment";
            case CROSS_PROMOTION: return "cross_promotion";
            default: return "request" + requestType;
        }
    }

    /** Names the ad slot of an in-house request: the endpoint becomes the type's path plus the slot. */
    public void setRequestType(String type) {
        executor.adType = type;
        endpoint = baseUrl + path(requestType) + "/" + type;
    }

    /** True when a network is connected. */
    public boolean canRequest() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isReady() {
        return canRequest();
    }

    /** Sends the request to the endpoint; without a network the listener hears a failure at once. */
    public void execute(DataRequest request) {
        if (canRequest()) {
            executor.execute(endpoint, request, requestType);
        } else {
            listener.onFailure(requestType, "No network");
        }
    }
}

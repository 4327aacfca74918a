/*
 * Answers DataHubHandler's requests to contact the master service or the cross-promotion banner
 * service, using the AdEngine reached through master.context. Each call builds a new DataRequest,
 * a response listener bound to the engine and a ServiceRequest for the engine's context cast to
 * Activity. It then sends through the ServiceRequest's client only if canRequest() allows it.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import logging.DebugLog;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubHandler;
import promo.CrossPromoListener;
import network.ServiceRequest;

/**
 * Handles DataHubHandler.MasterRequestListener callbacks.
 */
public final class MasterRequestHandler implements DataHubHandler.MasterRequestListener {

    public final DataHubVersionListener master;
    public final Object extra;

    public MasterRequestHandler(DataHubVersionListener master, Object extra) {
        this.master = master;
        this.extra = extra;
    }

    @Override
    public final void callMasterService() {
        Log.d("hello test override", "Hello onResponseObtained override 002");
        System.out.println("EngineHandler.initServices ....22233.." + extra);
        DebugLog.log("checking version flow domasterRequest");
        AdEngine engine = master.context;
        DataRequest request = new DataRequest();
        DataHubMasterListener responseListener = new DataHubMasterListener(engine, 0);
        // engine.context must be an Activity; otherwise this cast throws ClassCastException before
        // the ServiceRequest is built.
        Activity activity = (Activity) engine.context;
        ServiceRequest serviceRequest = new ServiceRequest(activity, responseListener, 1);
        // When canRequest() returns false nothing is sent and the method simply returns.
        if (serviceRequest.canRequest()) {
            serviceRequest.client.execute(serviceRequest.masterUrl, request, serviceRequest.requestType);
        }
    }

    @Override
    public final void callCrossPromotionalBanner() {
        Log.d("hello test override", "Hello onResponseObtained override 003");
        DebugLog.log("checking version flow doCrossPromotionalBannerRequest");
        AdEngine engine = master.context;
        DataRequest request = new DataRequest();
        // Differs from callMasterService only in the listener, the ServiceRequest type code and
        // the URL field that is read.
        CrossPromoListener responseListener = new CrossPromoListener(engine, 18);
        Activity activity = (Activity) engine.context;
        ServiceRequest serviceRequest = new ServiceRequest(activity, responseListener, 10);
        if (serviceRequest.canRequest()) {
            String url = serviceRequest.crossPromoUrl;
            int requestType = serviceRequest.requestType;
            serviceRequest.client.execute(url, request, requestType);
        }
    }
}

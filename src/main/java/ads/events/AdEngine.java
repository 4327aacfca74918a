/*
 * The engine's request hub for one screen (also known to the app as EngineHandler): it loads the ad
 * config (the version request, which leads to the master and cross-promotion requests, or the
 * stored/bundled data at once), registers the FCM topics with the engine server and keeps the
 * topic lists and preferences the registration and topic listeners work with.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import adcallbacks.HubAction;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;
import network.ServiceRequest;

import java.util.ArrayList;

public class AdEngine {
    public final Activity context;
    public final Activity activity;
    public final DataHubPreference savedPreference;
    public final GCMPreferences preferences;
    public final GCMPreferences gcmPreferences;
    public final GCMPreferences prefs;
    public final DataHubHandler dataHubHandler;
    public final DataHubConstant dataHubConstant;
    /** The app-version topic the topic registration is recorded under. */
    public final String appVersion;
    public String appVersionTopic;
    public ArrayList<String> topics;
    public ArrayList<String> subscribedTopics;

    public AdEngine(Activity activity) {
        this.context = activity;
        this.activity = activity;
        this.savedPreference = new DataHubPreference(activity);
        this.preferences = new GCMPreferences(activity);
        this.gcmPreferences = preferences;
        this.prefs = preferences;
        this.dataHubHandler = new DataHubHandler();
        this.dataHubConstant = new DataHubConstant(activity);
        this.appVersion = "AV_" + RestUtils.getVersion(activity);
    }

    /**
     * fromCache false: sends the version request, whose listener goes on to the master and
     * cross-promotion requests or falls back to the stored or bundled data. fromCache true: parses
     * the stored ads response, or the bundled data when none is stored, into Slave now. Then
     * tells the action.
     */
    public void loadAdsData(boolean fromCache, HubAction action) {
        if (fromCache) {
            String stored = savedPreference.getAdsResponse();
            String data = stored.equalsIgnoreCase(DataHubConstant.KEY_NA) ? dataHubConstant.parseAssetData() : stored;
            dataHubHandler.parseMasterData(activity, data, null);
        } else {
            System.out.println("EngineHandler.initServices ....111..");
            new ServiceRequest(activity, new DataHubVersionListener(this), ServiceRequest.VERSION).execute(new DataRequest());
        }
        if (action != null) {
            action.perform();
        }
    }

    /** Sends the topic list to the engine server; TopicListener records the reply. */
    public void registerTopics(ArrayList<String> topics) {
        System.out.println("EngineHandler.registerTopics " + topics);
        ServiceRequest request = new ServiceRequest(activity, new TopicListener(this), ServiceRequest.TOPIC);
        request.executor.topics = topics;
        request.executor.gcmId = preferences.getGCMID();
        request.execute(new DataRequest());
    }

    /** Records the value the server gave with an enabled onboarding notification. */
    public void handleOnBoardNotification(Activity activity, int value) {
        Log.d("EngineHandler", "handleOnBoardNotification " + value);
        new GCMPreferences(activity).setOnBoardNotificationValue(value);
    }
}

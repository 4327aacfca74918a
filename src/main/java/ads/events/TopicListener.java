/*
 * Receives the FCM topic registration result. A success is passed as text to
 * DataHubHandler.parseFCMTopicData with a NotificationHandler bound to this listener, while a
 * failure clears the register-all-topics flag in GCMPreferences.
 */
package ads.events;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import network.ResponseCallback;

/**
 * Handles FCM topic registration callbacks.
 */
public final class TopicListener implements ResponseCallback {

    public final AdEngine manager;

    public TopicListener(AdEngine manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(int responseCode, Object response) {
        System.out.println("response FCM topic " + response);
        DataHubHandler dataHub = new DataHubHandler();
        // NotificationHandler reaches the engine back through this object's manager field.
        dataHub.parseFCMTopicData(response.toString(), new NotificationHandler(this));
    }

    @Override
    public final void onFailure(int responseCode, String message) {
        System.out.println("response FCM topic Failed receiver " + message);
        ((GCMPreferences) manager.prefs).setRegisterAllTopics(Boolean.FALSE);
    }
}

/*
 * Parses the FCM topic registration reply and, when its status is "0", records in GCMPreferences
 * that all topics are registered and for which app version. If pushData carries a reqvalue
 * containing '#' whose second part is yes, it stores the first part as the onboarding notification
 * id and passes the third part, parsed as an int, to the engine's onboarding notification handler.
 */
package ads.events;

import android.app.Activity;

import com.google.gson.Gson;

import engine.app.fcm.FCMTopicResponse;
import engine.app.fcm.GCMPreferences;
import engine.app.fcm.PushData;
import engine.app.server.v2.DataHubHandler;

/**
 * Handles DataHubHandler.NotificationListener callbacks.
 */
public final class NotificationHandler implements DataHubHandler.NotificationListener {

    public final TopicListener handler;

    public NotificationHandler(TopicListener handler) {
        this.handler = handler;
    }

    @Override
    public final void pushFCMNotification(String json) {
        if (json != null) {
            AdEngine engine = handler.manager;
            FCMTopicResponse response = new Gson().fromJson(json, FCMTopicResponse.class);
            if (response.status.equalsIgnoreCase("0")) {
                GCMPreferences prefs = (GCMPreferences) engine.prefs;
                prefs.setRegisterAllTopics(Boolean.TRUE);
                prefs.setTopicAppVersion((String) engine.appVersion);
                PushData pushData = response.pushData;
                if (pushData != null) {
                    try {
                        String reqvalue = pushData.reqvalue;
                        // Example: "7#yes#3" splits into 7, yes and 3, storing id 7 and passing 3.
                        // Fewer than three parts or a non-numeric third part throws inside the
                        // try, and the catch only prints the stack trace.
                        if (reqvalue != null && reqvalue.contains("#")) {
                            // Format: notificationId#enabled#value
                            String[] parts = response.pushData.reqvalue.split("#");
                            String notificationId = parts[0];
                            String enabled = parts[1];
                            String value = parts[2];
                            if (enabled != null && enabled.equalsIgnoreCase("yes")) {
                                prefs.setOnBoardNotificationId(notificationId);
                                engine.handleOnBoardNotification((Activity) engine.context, Integer.parseInt(value));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

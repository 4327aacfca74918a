/*
 * The app's Firebase messaging service: turns a received push's data into a
 * NotificationUIResponse and shows it with the renderer its type names. "type1" is the icon-only
 * notification, "type2" the icon-and-banner one, "type3" the one with buttons, "type4" the
 * full-screen NotificationTypeFour; any other type is handed to the app's custom action.
 * Data values that hold a JSON object (button1, button2) are read as objects.
 */
package app.notify.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import app.ads.AdsProvider;
import app.ads2.EngineAdsHelper;
import app.notification.DefaultNotificationRenderer;
import app.notification.NotificationRenderer;
import engine.app.fcm.NotificationUIResponse;

public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String value = entry.getValue();
            if (value != null && value.trim().startsWith("{")) {
                json.add(entry.getKey(), JsonParser.parseString(value));
            } else {
                json.addProperty(entry.getKey(), value);
            }
        }
        NotificationUIResponse response = new Gson().fromJson(json, NotificationUIResponse.class);
        rendererFor(response.type).showNotification(this, response);
    }

    static NotificationRenderer rendererFor(String type) {
        if ("type1".equalsIgnoreCase(type)) {
            return new DefaultNotificationRenderer(0);
        }
        if ("type2".equalsIgnoreCase(type)) {
            return new DefaultNotificationRenderer(1);
        }
        if ("type3".equalsIgnoreCase(type)) {
            return new DefaultNotificationRenderer(2);
        }
        if ("type4".equalsIgnoreCase(type)) {
            return new EngineAdsHelper(0);
        }
        return new AdsProvider(0);
    }
}

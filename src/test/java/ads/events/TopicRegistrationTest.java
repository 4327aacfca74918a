/*
 * Checks that the engine server's replies to topic registration and GCM registration are written
 * to GCMPreferences. It also checks that the same requests clear those flags once the server has
 * been stopped. A second test subscribes every launch topic through FirebaseMessaging with
 * TopicSubscribeListener. It then checks that the topic list reaches the server only once, after
 * the last subscription. ServedData.awaitMain waits for the preference flags to change before
 * anything is asserted.
 */
package ads.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import com.google.firebase.messaging.FirebaseMessaging;

import ads.AdController;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;
import engine.server.AdConfigServer;
import engine.server.ServedData;

import network.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

import handlers.TopicSubscribeListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D3: the engine server's FCM topic and GCM registration replies are recorded (TopicListener, NotificationHandler, AdController). */
@RunWith(RobolectricTestRunner.class)
public class TopicRegistrationTest {
    AdConfigServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        DataHubConstant.SERVER_URL = null;
    }

    @Test
    public void topicAndGcmRepliesRecordRegistrationAndOnboardingNotification_failuresClearThem() throws Exception {
        server = ServedData.serve(data -> {
            JsonObject push = new JsonObject();
            // The topic reply carries reqvalue "7#yes#3". The assertions below expect its first
            // field as the onboarding notification id and its third as the value.
            push.addProperty("reqvalue", "7#yes#3");
            data.getAsJsonObject("topic").add("pushData", push);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCMPreferences prefs = new GCMPreferences(activity);
        AdEngine engine = new AdEngine(activity);
        engine.registerTopics(new ArrayList<>(List.of("all", "C_US")));
        // getRegisterAllTopics is passed as the condition and polled until the topic reply has
        // been recorded.
        ServedData.awaitMain(prefs::getRegisterAllTopics);
        assertEquals(engine.appVersion, prefs.getTopicAppVersion());
        assertEquals("7", prefs.getOnBoardNotificationId());
        assertEquals(3, prefs.getOnBoardNotificationValue());
        assertTrue(server.requests.contains("/topic"));

        // The GCM registration reply (answered by AdController for the engine) records the registration.
        ServiceRequest registration = new ServiceRequest(activity, new AdController(engine, 23), ServiceRequest.GCM);
        // Calling the executor directly sends the GCM request with an empty DataRequest, and
        // AdController receives the reply on the engine's behalf.
        registration.executor.execute(registration.endpoint, new DataRequest(), registration.requestType);
        ServedData.awaitMain(prefs::getGCMRegister);

        server.stop();
        server = null;
        // With the server gone both requests fail, and the wait ends only when both flags read
        // false again.
        engine.registerTopics(engine.topics = new ArrayList<>(List.of("all")));
        registration = new ServiceRequest(activity, new AdController(engine, 23), ServiceRequest.GCM);
        registration.executor.execute(registration.endpoint, new DataRequest(), registration.requestType);
        ServedData.awaitMain(() -> !prefs.getRegisterAllTopics() && !prefs.getGCMRegister());
    }

    /** A3 (topics): once every launch topic is subscribed, the list is registered with the engine server once. */
    @Test
    public void allLaunchTopicsSubscribedThenRegisteredOnce() throws Exception {
        server = ServedData.serve(data -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCMPreferences prefs = new GCMPreferences(activity);
        AdEngine engine = new AdEngine(activity);
        // The Los Angeles date string must pass validateJavaDate before it is used in a topic
        // name.
        assertTrue(RestUtils.validateJavaDate(RestUtils.getDateofLos_Angeles()));
        engine.topics = new ArrayList<>(List.of("all", "C_" + RestUtils.getCountryCode(activity), engine.appVersion,
                "OS_" + RestUtils.getOSVersion(activity), "DV_" + RestUtils.getDeviceVersion(activity),
                "DT_" + RestUtils.getDateofLos_Angeles(), "DT_" + RestUtils.getMonthofLos_Angeles()));
        // Starts empty so the listeners' additions can be compared with topics, in order,
        // afterwards.
        engine.subscribedTopics = new ArrayList<>();
        for (String topic : engine.topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new TopicSubscribeListener(engine, topic, 0));
        }
        ServedData.awaitMain(prefs::getRegisterAllTopics);
        assertEquals(engine.topics, engine.subscribedTopics);
        assertTrue(prefs.getAllSubscribeTopic());
        // Exactly one /topic request is expected: the list is registered once after every topic is
        // subscribed, not once per topic.
        assertEquals(List.of("/topic"), new ArrayList<>(server.requests));
    }
}

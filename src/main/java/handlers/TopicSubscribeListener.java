/*
 * Told when an FCM topic subscription finishes. Kind 0 (first subscription of all topics): each
 * subscribed topic is collected, and once all are in, the all-subscribed flag is set and the topic
 * list is registered with the engine server. Kind 1 (the app-version topic replaced): the topic
 * list is registered again.
 */
package handlers;

import android.util.Log;

import ads.events.AdEngine;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final AdEngine engineHandler;
    public final String topic;
    public final int kind;

    public TopicSubscribeListener(AdEngine engineHandler, String topic, int kind) {
        this.engineHandler = engineHandler;
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            Log.d("EngineHandler", "Subscribed to " + topic + " topic failed " + task.getException());
            return;
        }
        Log.d("EngineHandler", "Subscribed to " + topic + " topic");
        if (kind == 0) {
            engineHandler.subscribedTopics.add(topic);
            if (engineHandler.subscribedTopics.size() == engineHandler.topics.size()) {
                engineHandler.preferences.setAllSubscribeTopic(true);
                engineHandler.registerTopics(engineHandler.topics);
            }
        } else {
            engineHandler.registerTopics(engineHandler.topics);
        }
    }
}

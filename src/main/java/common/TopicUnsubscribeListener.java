/*
 * Logs how unsubscribing from an FCM topic (the replaced app-version topic) finished.
 */
package common;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicUnsubscribeListener implements OnCompleteListener<Void> {
    public String topic;

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("EngineHandler", "Unsubscribed from " + topic + " topic " + (task.isSuccessful() ? "done" : "failed " + task.getException()));
    }
}

/*
 * Told of progress, completion, cancellation and coded events of a task.
 */
package events;

import java.io.Serializable;

public interface EventListener {
    void onEvent(int code, Serializable value);

    void onProgress(int percentage);

    void onComplete();

    void onCancel();
}

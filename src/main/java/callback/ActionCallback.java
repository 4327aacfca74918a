/*
 * An action that a screen runs once the work it waited for is done.
 */
package callback;

public interface ActionCallback {
    void runPendingAction();
}

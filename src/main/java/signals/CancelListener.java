/*
 * Told that an operation was cancelled.
 */
package signals;

public interface CancelListener {
    void onCancel();
}

/*
 * Receives the result of an activity started for a result.
 */
package result;

public interface ResultCallback {
    void onResult(Object result);
}

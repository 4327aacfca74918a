/*
 * Receives the result of an activity started for a result, as a result.ResultData.
 */
package results;

public interface ResultCallback {
    void callbackSuccess(Object result);
}

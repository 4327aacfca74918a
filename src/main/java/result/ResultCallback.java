/*
 * Receives the result of an activity started for a result; a role that takes no result leaves it
 * unanswered.
 */
package result;

public interface ResultCallback {
    default void onResult(Object result) {
    }
}

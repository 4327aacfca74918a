/*
 * Runs tasks for a coroutine context on its threads.
 */
package scheduling;

public interface Dispatcher {
    void dispatch(Object context, Runnable block);
}

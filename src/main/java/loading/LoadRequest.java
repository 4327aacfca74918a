/*
 * One image request: whether it finished or was cancelled, and clearing and starting it again.
 */
package loading;

public interface LoadRequest {
    boolean isDone();

    boolean isCancelled();

    void clear();

    void start();
}

/*
 * A task that is run now or posted for later.
 */
package tasks;

public interface PendingTask {
    void execute();
}

/*
 * Marks the object that runs background work for the work-constraint trackers; the trackers are
 * looked up with it, and it brings no methods of its own.
 */
package tasks;

public interface TaskExecutor {
}

/*
 * Owner of a background task whose failure needs no handling beyond being received.
 */
package app.tasks;

public final class TaskFailureOwner {
}

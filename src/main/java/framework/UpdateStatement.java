/*
 * A compiled UPDATE or DELETE statement that reports how many rows it changed.
 */
package framework;

public interface UpdateStatement {
    int executeUpdateDelete();
}

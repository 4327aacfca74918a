/*
 * A plain object handed out by a pool factory.
 */
package pool;

public class PooledObject {
}

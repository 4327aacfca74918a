/*
 * Makes a new object when a pool has none to give.
 */
package poolutil;

public interface InstanceFactory {
    Object create();
}

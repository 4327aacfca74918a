/*
 * Lends arrays of at least a given size and takes them back for reuse.
 */
package pool;

public interface ByteArrayPool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}

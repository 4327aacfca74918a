/*
 * Map from int keys to objects kept in two parallel arrays sorted by key; size counts the entries
 * in use.
 */
package collection;

import java.util.Arrays;

public class IntSparseArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    public Object get(int key) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        return index < 0 ? null : values[index];
    }

    public void put(int key, Object value) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }
}

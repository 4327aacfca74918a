/*
 * Read-only iterator that walks the array once, from index 0 up to its length.
 */
package app.funcref;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    /**
     * Next position to read; it equals array.length once the iterator is exhausted.
     */
    public int index;
    public final Object[] array;

    public ArrayIterator(Object[] objArr) {
        this.array = objArr;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        try {
            Object[] objArr = array;
            int i = index;
            index = i + 1;
            return objArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so after a call past the end index stays at array.length and
            // hasNext stays false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

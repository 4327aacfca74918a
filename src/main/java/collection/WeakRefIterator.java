/*
 * Iterator over a collection of weak references, in the collection's order; next returns the
 * WeakReference itself, whose referent may already be gone.
 */
package collection;

import java.util.Collection;
import java.util.Iterator;

public final class WeakRefIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public WeakRefIterator(Collection<?> references) {
        this.iterator = references.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}

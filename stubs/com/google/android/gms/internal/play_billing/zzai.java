/*
 * Stand-in for Play Billing's internal immutable list (zzai, a shaded ImmutableList): zzj copies a
 * list, zzk gives the empty one.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzai<E> extends AbstractList<E> {
    private static final zzai<Object> EMPTY = new zzai<>(new Object[0]);

    private final Object[] elements;

    private zzai(Object[] elements) {
        this.elements = elements;
    }

    /** An immutable copy of the collection, in its order. */
    public static <E> zzai<E> zzj(Collection<? extends E> collection) {
        return new zzai<>(collection.toArray());
    }

    @SuppressWarnings("unchecked")
    public static <E> zzai<E> zzk() {
        return (zzai<E>) EMPTY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

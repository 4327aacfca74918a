/*
 * Stand-in for datatransport's Transformer (transport-api): turns an event payload into the bytes
 * or value the backend takes.
 */
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}

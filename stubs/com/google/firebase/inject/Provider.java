/*
 * Stand-in for firebase-components' Provider: gives a component instance.
 */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}

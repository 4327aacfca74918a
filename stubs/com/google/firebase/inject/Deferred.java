/*
 * Stand-in for firebase-components' Deferred: DeferredHandler is told the provider once an
 * optional component becomes available.
 */
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}

/*
 * Stand-in for firebase-common's LibraryVersionComponent: VersionExtractor reads a library
 * version string from a value such as a Context.
 */
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T value);
    }
}

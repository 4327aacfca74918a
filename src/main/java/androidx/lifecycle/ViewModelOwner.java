/*
 * An owner of view models (the app's activities).
 */
package androidx.lifecycle;

public interface ViewModelOwner {
}

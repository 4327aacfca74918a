/*
 * Marks a callback bound to one fragment entry.
 */
package fragments;

public interface FragmentListener {
}

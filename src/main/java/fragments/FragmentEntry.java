/*
 * A fragment held by a callback, shown in the callback's text form.
 */
package fragments;

public class FragmentEntry {
    public final Object fragment;

    public FragmentEntry(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return String.valueOf(fragment);
    }
}

/*
 * Registry of loader factories by model class and data class; build makes the loader registered
 * for the pair.
 */
package model;

import java.util.ArrayList;

public class MultiLoaderFactory {
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public void append(Class modelClass, Class dataClass, LoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    public Loader build(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && ((Class) entry[1]).isAssignableFrom(dataClass)) {
                return ((LoaderFactory) entry[2]).build(this);
            }
        }
        throw new IllegalArgumentException("No loader registered for " + modelClass + " -> " + dataClass);
    }
}

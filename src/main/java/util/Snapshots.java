/*
 * A copy of a collection to iterate while the original may change.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Snapshots {
    private Snapshots() {
    }

    public static <T> List<T> copyOf(Collection<T> items) {
        return new ArrayList<>(items);
    }
}

/*
 * Keeps view models by key for one owner; clear() tells each model and empties the store.
 */
package androidx.lifecycle;

import java.util.HashMap;

public class b0_2 {
    public final HashMap<String, W_2> a = new HashMap<>();

    public final void clear() {
        for (W_2 model : a.values()) {
            model.b();
        }
        a.clear();
    }
}

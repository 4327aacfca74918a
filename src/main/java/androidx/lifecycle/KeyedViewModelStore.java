/*
 * Keeps view models by key for one owner; clear() tells each model and empties the store.
 */
package androidx.lifecycle;

import java.util.HashMap;

public class KeyedViewModelStore {
    public final HashMap<String, BaseViewModel> models = new HashMap<>();

    public final void clear() {
        for (BaseViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}

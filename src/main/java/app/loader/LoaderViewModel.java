/*
 * View model that keeps loaders in an integer-keyed sparse array and empties that array when it is
 * cleared.
 */
package app.loader;

import androidx.lifecycle.BaseViewModel;

import app.ads2.EngineAdsHelper;

import collection.IntSparseArray;

public final class LoaderViewModel extends BaseViewModel {
    /**
     * Shared factory that LoaderManagerImpl passes to AdDispatcher to create this view model.
     */
    public static final EngineAdsHelper FACTORY = new EngineAdsHelper(13);
    public final IntSparseArray loaders = new IntSparseArray();

    @Override
    public final void onCleared() {
        IntSparseArray loaders = this.loaders;
        int size = loaders.size;
        if (size > 0) {
            // a stored entry never has the expected loader type
            loaders.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = loaders.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        // Setting size to zero empties the array but keeps its backing storage.
        loaders.size = 0;
    }
}

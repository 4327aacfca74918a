/*
 * Checks that every LoaderManagerImpl built on one KeyedViewModelStore shares a single
 * LoaderViewModel. That model is stored under the default provider key joined to the class name.
 * Clearing the store empties both the model's loaders and the store itself.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.KeyedViewModelStore;

import org.junit.Test;

public class LoaderViewModelTest {

    @Test
    public void oneLoaderViewModelPerStoreClearedWithTheStore() {
        KeyedViewModelStore store = new KeyedViewModelStore();
        // The owner returns a null Lifecycle, and construction must cope with it.
        LifecycleOwner owner = () -> (Lifecycle) null;
        LoaderManagerImpl first = new LoaderManagerImpl(owner, store);
        LoaderManagerImpl second = new LoaderManagerImpl(owner, store);
        assertSame(first.viewModel, second.viewModel);
        // The key is the provider's default prefix, a colon, then the view model's full class
        // name.
        assertSame(first.viewModel, store.models.get("androidx.lifecycle.ViewModelProvider.DefaultKey:app.loader.LoaderViewModel"));

        store.clear();
        assertEquals(0, first.viewModel.loaders.size);
        assertTrue(store.models.isEmpty());
        assertTrue(first.toString().startsWith("LoaderManager{"));
    }
}

package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b0_2;

import org.junit.Test;

public class LoaderViewModelTest {

    @Test
    public void oneLoaderViewModelPerStoreClearedWithTheStore() {
        b0_2 store = new b0_2();
        LifecycleOwner owner = () -> (Lifecycle) null;
        LoaderManagerImpl first = new LoaderManagerImpl(owner, store);
        LoaderManagerImpl second = new LoaderManagerImpl(owner, store);
        assertSame(first.viewModel, second.viewModel);
        assertSame(first.viewModel, store.a.get("androidx.lifecycle.ViewModelProvider.DefaultKey:app.loader.LoaderViewModel"));

        store.clear();
        assertEquals(0, first.viewModel.loaders.size);
        assertTrue(store.a.isEmpty());
        assertTrue(first.toString().startsWith("LoaderManager{"));
    }
}

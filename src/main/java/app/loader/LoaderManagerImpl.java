/*
 * Loader manager bound to a lifecycle owner. It obtains its LoaderViewModel from the given store
 * through AdDispatcher and the model's factory, so the loaders live in that view model. It also
 * offers a dump of the loaders and a string that identifies it.
 */
package app.loader;

import ads.AdDispatcher;

import androidx.lifecycle.KeyedViewModelStore;
import androidx.lifecycle.LifecycleOwner;

import collection.IntSparseArray;

import java.io.PrintWriter;

public final class LoaderManagerImpl extends BaseLoaderManager {
    public final Object owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, KeyedViewModelStore store) {
        this.owner = lifecycleOwner;
        this.viewModel = (LoaderViewModel) new AdDispatcher(store, LoaderViewModel.FACTORY).getViewModel(LoaderViewModel.class);
    }

    public final void dump(String prefix, PrintWriter writer) {
        IntSparseArray loaders = this.viewModel.loaders;
        // Prints nothing when no loaders are stored.
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                // a stored entry never has the expected loader type
                if (loaders.values[0] != null) {
                    throw new ClassCastException();
                }
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[0]);
                writer.print(": ");
                throw null;
            }
        }
    }

    @Override
    public String toString() {
        // Builds LoaderManager{<hex id> in <owner class>{<owner hex id>}}, using identity hashes
        // so that no overridden hashCode is called.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object obj = this.owner;
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is used instead, cut after
        // its last dot; for example a.b.Outer$1 becomes Outer$1.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
        sb.append("}}");
        return sb.toString();
    }
}

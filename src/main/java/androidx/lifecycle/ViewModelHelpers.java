/*
 * View-model helpers: a attaches a model to saved state once; g gives the view-model store of an
 * owner that has one.
 */
package androidx.lifecycle;

public final class ViewModelHelpers {
    private ViewModelHelpers() {
    }

    public static void attachToSavedState(BaseViewModel viewModel, Object registry, Lifecycle lifecycle) {
        if (viewModel.savedStateRegistry == null) {
            viewModel.savedStateRegistry = registry;
            viewModel.lifecycle = lifecycle;
        }
    }

    public static Object getViewModelStore(ViewModelOwner owner) {
        return owner instanceof ViewModelStoreOwner ? ((ViewModelStoreOwner) owner).getViewModelStore() : null;
    }
}

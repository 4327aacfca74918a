/*
 * View-model helpers: a attaches a model to saved state once; g gives the view-model store of an
 * owner that has one.
 */
package androidx.lifecycle;

public final class P_2 {
    private P_2() {
    }

    public static void a(W_2 viewModel, Object registry, Lifecycle lifecycle) {
        if (viewModel.savedStateRegistry == null) {
            viewModel.savedStateRegistry = registry;
            viewModel.lifecycle = lifecycle;
        }
    }

    public static Object g(c0_2 owner) {
        return owner instanceof ViewModelStoreOwner ? ((ViewModelStoreOwner) owner).getViewModelStore() : null;
    }
}

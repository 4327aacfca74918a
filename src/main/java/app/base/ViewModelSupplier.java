/*
 * Supplies one view-model-related value of an owner when get is called, with kind choosing which
 * value.
 */
package app.base;

import androidx.lifecycle.ViewModelHelpers;
import androidx.lifecycle.ViewModelOwner;

import app.funcref.LambdaBase;

import app.functional.ValueSupplier;

public final class ViewModelSupplier extends LambdaBase implements ValueSupplier {
    // selects which value of the owner is supplied
    public final int kind;
    public final ViewModelOwner owner;

    public ViewModelSupplier(ViewModelOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 2 cast the owner to BaseActivity and return its default factory, its store or
        // its creation extras; any other kind passes the owner to
        // ViewModelHelpers.getViewModelStore.
        switch (this.kind) {
            case 0:
                return ((BaseActivity) this.owner).getDefaultViewModelProviderFactory();
            case 1:
                return ((BaseActivity) this.owner).getViewModelStore();
            case 2:
                return ((BaseActivity) this.owner).getDefaultViewModelCreationExtras();
            default:
                return ViewModelHelpers.getViewModelStore(this.owner);
        }
    }
}

/*
 * Supplies one view-model-related value of an owner when get is called, with kind choosing which
 * value.
 */
package app.base;

import androidx.lifecycle.P_2;
import androidx.lifecycle.c0_2;

import app.funcref.LambdaBase;

import app.functional.ValueSupplier;

public final class ViewModelSupplier extends LambdaBase implements ValueSupplier {
    // selects which value of the owner is supplied
    public final int kind;
    public final c0_2 owner;

    public ViewModelSupplier(c0_2 c0_2Var, int i) {
        super(0);
        this.kind = i;
        this.owner = c0_2Var;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 2 cast the owner to BaseActivity and return its default factory, its store or
        // its creation extras; any other kind passes the owner to P_2.g.
        switch (this.kind) {
            case 0:
                return ((BaseActivity) this.owner).getDefaultViewModelProviderFactory();
            case 1:
                return ((BaseActivity) this.owner).getViewModelStore();
            case 2:
                return ((BaseActivity) this.owner).getDefaultViewModelCreationExtras();
            default:
                return P_2.g(this.owner);
        }
    }
}

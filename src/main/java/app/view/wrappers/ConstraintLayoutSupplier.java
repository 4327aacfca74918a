/*
 * Wraps a ConstraintLayout root and its parent container as a ViewSupplier, so callers reach the
 * root view through getView whatever the kind is.
 */
package app.view.wrappers;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewSupplier;

public final class ConstraintLayoutSupplier implements ViewSupplier {

    // every kind returns the root layout
    public final int kind;
    public final ConstraintLayout root;
    public final ViewGroup container;

    /**
     * Stores the references only; getView never reads the container.
     */
    public ConstraintLayoutSupplier(ConstraintLayout constraintLayout, ViewGroup viewGroup, int i2) {
        this.kind = i2;
        this.root = constraintLayout;
        this.container = viewGroup;
    }

    @Override
    public final View getView() {
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}

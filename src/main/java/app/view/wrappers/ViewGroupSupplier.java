/*
 * Holds a root layout, a content object and a container as a ViewSupplier; getView hands back the
 * root, cast to the layout type that its kind implies.
 */
package app.view.wrappers;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ViewSupplier;

public final class ViewGroupSupplier implements ViewSupplier {

    // kinds 0 and 1 hold a ConstraintLayout root, others a CoordinatorLayout
    public final int kind;
    public final ViewGroup root;
    public final Object content;
    public final ViewGroup container;

    public ViewGroupSupplier(ViewGroup viewGroup, Object obj, ViewGroup viewGroup2, int i2) {
        this.kind = i2;
        this.root = viewGroup;
        this.content = obj;
        this.container = viewGroup2;
    }

    @Override
    public final View getView() {
        // The casts check the root's type at runtime, so a root of the wrong type for its kind,
        // such as a CoordinatorLayout with kind 0, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }
}

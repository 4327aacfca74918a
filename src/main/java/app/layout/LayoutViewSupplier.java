/*
 * Adapts a ViewGroup to ViewSupplier; getView returns the same object, cast according to kind,
 * so a ViewGroup of the wrong layout class is accepted by the constructor and only fails with
 * ClassCastException when getView runs.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewSupplier;

public final class LayoutViewSupplier implements ViewSupplier {

    // 0 wraps a LinearLayout root, any other value a ConstraintLayout root
    public final int kind;
    public final ViewGroup viewGroup;

    public LayoutViewSupplier(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.viewGroup = viewGroup;
    }

    @Override
    public final View getView() {
        switch (kind) {
            case 0:
                return (LinearLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}

/*
 * Binding of the included privacy/terms row (layout_privacy_row): root is the included row and
 * layout the inner row that holds the terms CheckBox.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.galrifen.game.R;

import binding.ViewSupplier;

public final class PrivacyRowBinding implements ViewSupplier {
    public final LinearLayout root;
    public final LinearLayout layout;

    private PrivacyRowBinding(LinearLayout root, LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }

    public static PrivacyRowBinding bind(View view) {
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(R.id.privacy_layout, view);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.privacy_layout));
        }
        return new PrivacyRowBinding((LinearLayout) view, layout);
    }
}

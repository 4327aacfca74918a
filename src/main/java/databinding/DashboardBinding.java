/*
 * Binding of the dashboard fragment's layout: the user avatar, the premium/coins tile and the
 * coin count.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewSupplier;

/**
 * Holds the dashboard fragment's views exactly as passed in: the ConstraintLayout root, the user
 * avatar, the RelativeLayout tile and the coin-count text. It does no lookup or null check of its
 * own, so whoever builds it must supply every view. getRoot and getView both return the root.
 */
public final class DashboardBinding implements ViewSupplier {
    public final ConstraintLayout root;
    public final AppCompatImageView userImage;
    public final RelativeLayout layout;
    public final AppCompatTextView coinsText;

    public DashboardBinding(ConstraintLayout root, AppCompatImageView userImage, RelativeLayout layout, AppCompatTextView coinsText) {
        this.root = root;
        this.userImage = userImage;
        this.layout = layout;
        this.coinsText = coinsText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Binding of the game screen's content (content_main in activity_main), built by
 * app.base.MainBindingInflater from the views it has looked up.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.view.wrappers.ConstraintLayoutSupplier;
import binding.ViewSupplier;

public final class ContentBinding implements ViewSupplier {
    public final ConstraintLayout root;
    /** Holds the game screen's banner. */
    public final LinearLayout adView;
    /** Banner area whose visibility the game switches and whose height it is told. */
    public final LinearLayoutCompat adsContainer;
    public final LinearLayoutCompat dailyRewardButton;
    public final ShapeableImageView moreGameImage;
    public final TextView moreGameText;
    public final RelativeLayout moreLayout;
    public final RelativeLayout moreRewardLayout;
    public final LinearLayoutCompat moreRewardsRow;
    /** The splash overlay shown until the game is revealed. */
    public final ToolbarContentBinding viewAnimation;
    /** The game container; its container is the frame the Unity player is added to. */
    public final ConstraintLayoutSupplier gameLayout;

    public ContentBinding(ConstraintLayout root, LinearLayout adView, LinearLayoutCompat adsContainer,
                          LinearLayoutCompat dailyRewardButton, ShapeableImageView moreGameImage, TextView moreGameText,
                          RelativeLayout moreLayout, RelativeLayout moreRewardLayout, LinearLayoutCompat moreRewardsRow,
                          ToolbarContentBinding viewAnimation, ConstraintLayoutSupplier gameLayout) {
        this.root = root;
        this.adView = adView;
        this.adsContainer = adsContainer;
        this.dailyRewardButton = dailyRewardButton;
        this.moreGameImage = moreGameImage;
        this.moreGameText = moreGameText;
        this.moreLayout = moreLayout;
        this.moreRewardLayout = moreRewardLayout;
        this.moreRewardsRow = moreRewardsRow;
        this.viewAnimation = viewAnimation;
        this.gameLayout = gameLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

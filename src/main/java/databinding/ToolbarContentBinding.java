/*
 * Binding of the game screen's splash overlay (viewAnimation in activity_main): the congrats
 * animation, the loading bar, the privacy row and the footer banner container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.game.R;

import binding.ViewSupplier;

/**
 * Binds the splash overlay by finding its required children inside the given view, which must be a
 * LinearLayout. It looks them up in order: the congrats animation, the loading bar, the privacy
 * row and then the footer banner container. missingId holds the id being sought, so the first null
 * lookup throws with that view's name. For example, a missing load_bar gives load_bar's resource
 * name, and the later ids are never checked. The privacy row goes through PrivacyRowBinding.bind,
 * which throws for its own missing privacy_layout. The private constructor leaves bind as the only
 * way to create one.
 */
public final class ToolbarContentBinding implements ViewSupplier {
    public final LinearLayout root;
    public final LottieAnimationView congratsAnimationView;
    public final ProgressBar loadBar;
    public final PrivacyRowBinding diamondsprivacy;
    public final LinearLayout llbanafooter;

    private ToolbarContentBinding(LinearLayout root, LottieAnimationView congratsAnimationView, ProgressBar loadBar,
                                  PrivacyRowBinding diamondsprivacy, LinearLayout llbanafooter) {
        this.root = root;
        this.congratsAnimationView = congratsAnimationView;
        this.loadBar = loadBar;
        this.diamondsprivacy = diamondsprivacy;
        this.llbanafooter = llbanafooter;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Looks the children up inside view; the first missing one throws with its resource name. */
    public static ToolbarContentBinding bind(View view) {
        int missingId = R.id.congrats_animation_view;
        LottieAnimationView congratsAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(missingId, view);
        if (congratsAnimationView != null) {
            missingId = R.id.load_bar;
            ProgressBar loadBar = (ProgressBar) ViewBindings.findChildViewById(missingId, view);
            if (loadBar != null) {
                missingId = R.id.diamondsprivacy;
                View privacy = ViewBindings.findChildViewById(missingId, view);
                if (privacy != null) {
                    PrivacyRowBinding diamondsprivacy = PrivacyRowBinding.bind(privacy);
                    missingId = R.id.llbanafooter;
                    LinearLayout llbanafooter = (LinearLayout) ViewBindings.findChildViewById(missingId, view);
                    if (llbanafooter != null) {
                        return new ToolbarContentBinding((LinearLayout) view, congratsAnimationView, loadBar, diamondsprivacy, llbanafooter);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

/*
 * Binding of activity_splash: the no-ads button, the unlock text, the terms row and the footer
 * banner container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrifen.game.R;

import binding.ViewSupplier;

/**
 * Binds activity_splash by finding its four required children inside the given root, which must be
 * a RelativeLayout. bind searches in a fixed order (no-ads button, unlock text, terms row, banner
 * container) and keeps the id it is seeking in missingId. The exception therefore names the first
 * absent view: a layout lacking only tvUnlockSplash fails with tvUnlockSplash's resource name. The
 * terms row goes through PrivacyRowBinding.bind, which throws on its own if privacy_layout is
 * missing. The constructor is private, so instances come only from bind; getRoot and getView both
 * return the root.
 */
public final class ActivitySplashBinding implements ViewSupplier {
    public final RelativeLayout root;
    public final TextView btnNoAdsFullVersionSplash;
    public final TextView tvUnlockSplash;
    public final PrivacyRowBinding rlCheckSplash;
    public final LinearLayout bannerContainer;

    private ActivitySplashBinding(RelativeLayout root, TextView btnNoAdsFullVersionSplash, TextView tvUnlockSplash,
                                  PrivacyRowBinding rlCheckSplash, LinearLayout bannerContainer) {
        this.root = root;
        this.btnNoAdsFullVersionSplash = btnNoAdsFullVersionSplash;
        this.tvUnlockSplash = tvUnlockSplash;
        this.rlCheckSplash = rlCheckSplash;
        this.bannerContainer = bannerContainer;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Looks the children up inside view; the first missing one throws with its resource name. */
    public static ActivitySplashBinding bind(View view) {
        int missingId = R.id.btnNoAdsFullVersionSplash;
        TextView btnNoAdsFullVersionSplash = (TextView) ViewBindings.findChildViewById(missingId, view);
        if (btnNoAdsFullVersionSplash != null) {
            missingId = R.id.tvUnlockSplash;
            TextView tvUnlockSplash = (TextView) ViewBindings.findChildViewById(missingId, view);
            if (tvUnlockSplash != null) {
                missingId = R.id.rlCheckSplash;
                View checkRow = ViewBindings.findChildViewById(missingId, view);
                if (checkRow != null) {
                    PrivacyRowBinding rlCheckSplash = PrivacyRowBinding.bind(checkRow);
                    missingId = R.id.bannerContainer;
                    LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(missingId, view);
                    if (bannerContainer != null) {
                        return new ActivitySplashBinding((RelativeLayout) view, btnNoAdsFullVersionSplash, tvUnlockSplash, rlCheckSplash, bannerContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

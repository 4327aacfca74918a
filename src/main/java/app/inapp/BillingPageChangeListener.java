/*
 * Keeps the page-indicator dots of BillingListActivityNew in step with the pager. Scroll callbacks
 * are ignored and only page selection redraws the dots, using the dotViews array owned by the
 * activity.
 */
package app.inapp;

import android.widget.ImageView;

import permissions.ReceiverPermissions;
import app.funcref.Intrinsics;
import androidx.viewpager.widget.ViewPager;
import engine.app.inapp.BillingListActivityNew;
import com.galrifen.game.R;

public final class BillingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BillingListActivityNew activity;

    public BillingPageChangeListener(BillingListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        BillingListActivityNew billingListActivityNew = this.activity;
        // Reset every indicator dot, then highlight the selected page
        ImageView[] imageViewArr = billingListActivityNew.dotViews;
        Intrinsics.checkNotNull(imageViewArr);
        for (ImageView imageView : imageViewArr) {
            Intrinsics.checkNotNull(imageView);
            // Every dot, the selected one included, gets the same drawable first, so the previous
            // highlight never survives a page change.
            imageView.setImageDrawable(ReceiverPermissions.getDrawable(billingListActivityNew, R.drawable.inactive_dot));
        }
        ImageView[] imageViewArr2 = billingListActivityNew.dotViews;
        Intrinsics.checkNotNull(imageViewArr2);
        // The page index must be below dotViews.length, or this throws
        // ArrayIndexOutOfBoundsException; for example, three dots allow pages 0 to 2.
        ImageView imageView2 = imageViewArr2[i];
        Intrinsics.checkNotNull(imageView2);
        imageView2.setImageDrawable(ReceiverPermissions.getDrawable(billingListActivityNew, R.drawable.active_dot));
    }
}

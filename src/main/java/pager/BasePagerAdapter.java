/*
 * The pager adapter behind the purchase page's subscription intro: one full-size image page per
 * drawable id in the BillingPagerAdapter's items, shown in the activity it was given.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.billing.ui.BillingPagerAdapter;

public class BasePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return ((BillingPagerAdapter) this).items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BillingPagerAdapter adapter = (BillingPagerAdapter) this;
        ImageView imageView = new ImageView(adapter.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource((Integer) adapter.items.get(position));
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Holder of a screen's footer banner: a full-width, content-high column that centres the banner
 * view added to it, so the splash screens can swap the banner in one piece.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class BannerFooterLayout extends LinearLayout {
    public final Activity activity;

    public BannerFooterLayout(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

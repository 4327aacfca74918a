/*
 * A plain LinearLayout subclass that BannerHandler creates to wrap each loaded banner view.
 */
package ads.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class BannerLayout extends LinearLayout {
    public BannerLayout(Context context) {
        super(context);
        LayoutInflater.from(context);
    }
}

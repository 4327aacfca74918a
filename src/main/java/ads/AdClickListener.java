/*
 * Logs Appnext ad clicks to standard output and does nothing else.
 */
package ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickListener implements OnAdClicked {
    @Override
    public final void adClicked() {
        System.out.println("AppNextAdsUtils.getOnAdClicked ");
    }
}

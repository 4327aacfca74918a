/*
 * Passes Appnext banner results to an AdLoadCallback: a load hands over the BannerView given at
 * construction, and an error is logged and then reported with code 10 and the error message. Both
 * callbacks call the base BannerListener first.
 */
package ads;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import listeners.AdLoadCallback;

public final class AppnextBannerListener extends BannerListener {

    public final BannerView bannerView;
    public final AdLoadCallback callback;

    public AppnextBannerListener(BannerView bannerView, AdLoadCallback callback) {
        this.bannerView = bannerView;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(String placementId, AppnextAdCreativeType creativeType) {
        super.onAdLoaded(placementId, creativeType);
        callback.onAdLoaded(bannerView);
    }

    @Override
    public final void onError(AppnextError error) {
        super.onError(error);
        StringBuilder builder = new StringBuilder("AppNextAdsAdsListener.onError ");
        String msg = error.getErrorMessage();
        builder.append(msg);
        System.out.println(builder.toString());
        String msg2 = error.getErrorMessage();
        // Code 10 is the same code the Appnext native listener reports for its failures.
        int code = 10;
        callback.onAdFailed(code, msg2);
    }
}

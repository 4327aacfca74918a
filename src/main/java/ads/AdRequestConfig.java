/*
 * The AdMob request configuration BannerAdLoader sets before each banner load: no test devices or
 * content-rating limits beyond the SDK defaults.
 */
package ads;

import com.google.android.gms.ads.RequestConfiguration;

public final class AdRequestConfig {
    private AdRequestConfig() {
    }

    public static RequestConfiguration create() {
        return new RequestConfiguration.Builder().build();
    }
}

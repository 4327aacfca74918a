/*
 * An ad that has finished loading, with the network's ad object.
 */
package nativeads;

public class LoadedAd {
    public final Object ad;

    public LoadedAd(Object ad) {
        this.ad = ad;
    }
}

/*
 * What a load callback needs to file a loaded ad: the store, the request and the ad.
 */
package holders;

public class AdLoadEntry {
    public final Object store;
    public final Object request;
    public final Object ad;

    public AdLoadEntry(Object store, Object request, Object ad) {
        this.store = store;
        this.request = request;
        this.ad = ad;
    }
}

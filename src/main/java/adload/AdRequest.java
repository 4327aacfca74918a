/*
 * A request for an ad, identified by its key in the ad store.
 */
package adload;

public class AdRequest {
    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}

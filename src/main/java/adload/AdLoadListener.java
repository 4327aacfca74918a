/*
 * Told that a requested ad has loaded.
 */
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}

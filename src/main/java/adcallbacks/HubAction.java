/*
 * Told by AdEngine.loadAdsData once it has started loading the ad config, so the caller can go on.
 */
package adcallbacks;

public interface HubAction {
    void perform();
}

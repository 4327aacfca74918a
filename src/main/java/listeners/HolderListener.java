/*
 * Marker for the listeners the application keeps until the app is back in the foreground
 * (ads.events.ListenerHolder, which carries the ad-closed listener to call then).
 */
package listeners;

public interface HolderListener {
}

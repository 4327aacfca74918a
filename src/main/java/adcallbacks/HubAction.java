/*
 * Told once the engine's ad data has been loaded.
 */
package adcallbacks;

public interface HubAction {
    void perform();
}

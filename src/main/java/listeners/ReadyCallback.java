/*
 * Told when the ad engine is ready after start-up (the launch ad shown or not to be shown).
 */
package listeners;

public interface ReadyCallback {
    void onReady();

    void onNotReady();
}

/*
 * Told when the full-screen ad a screen asked for has been closed (or was not shown), so the screen can go on.
 */
package listeners;

public interface AdClosedListener {
    void onFullAdClosed();
}

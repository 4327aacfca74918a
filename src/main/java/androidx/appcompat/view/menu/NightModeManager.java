/*
 * A night-mode manager that re-applies the day/night setting when the time or power state it
 * watches changes (app.ads.DispatchReceiver kind 2 calls onChange()).
 */
package androidx.appcompat.view.menu;

public abstract class NightModeManager {
    public abstract void onChange();
}

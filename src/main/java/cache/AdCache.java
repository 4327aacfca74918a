/*
 * The action for the engine's load from stored data: the stored ad config is already in Slave when
 * it is told, so there is nothing more to do.
 */
package cache;

import adcallbacks.HubAction;

public class AdCache implements HubAction {
    @Override
    public void perform() {
    }
}

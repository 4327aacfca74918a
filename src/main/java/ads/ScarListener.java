/*
 * The listener AdDispatcher keeps for a Unity SCAR interstitial handler (variant 2 for kind 15,
 * variant 1 otherwise); it holds its dispatcher and variant.
 */
package ads;

public final class ScarListener {
    public final AdDispatcher dispatcher;
    public final int variant;

    public ScarListener(AdDispatcher dispatcher, int variant) {
        this.dispatcher = dispatcher;
        this.variant = variant;
    }
}

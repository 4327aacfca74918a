/*
 * A mutable int holder: the index of the ad provider being tried in a provider list.
 */
package ads.events;

public class ProviderIndex {
    public int value;
}

/*
 * What the trackers know about the active network: connected, validated, metered and not roaming.
 */
package trackers;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /**
     * All four flags must match; null or any other type is unequal, which lets
     * StateTracker.setState drop a fresh NetworkState that repeats the current one.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return connected == other.connected && validated == other.validated && metered == other.metered && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag owns one hex digit, so the sixteen possible states get sixteen different
        // hashes: connected and metered gives 0x101 (257).
        return (connected ? 1 : 0) + (validated ? 0x10 : 0) + (metered ? 0x100 : 0) + (notRoaming ? 0x1000 : 0);
    }
}

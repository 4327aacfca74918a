/*
 * Whether it is night at the device's location, and until when that answer holds.
 */
package twilight;

public class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}

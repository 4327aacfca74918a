/*
 * A one-time launch prompt rule from the ad config: the launch count at which the rate dialog,
 * the exit promo, a full ad or the remove-ads page is shown.
 */
package engine.app.server.v2;

public class LaunchNonRepeatCount {
    public String launch_rate;
    public String launch_exit;
    public String launch_full;
    public String launch_removeads;
}

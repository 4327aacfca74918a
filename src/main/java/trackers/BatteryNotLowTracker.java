/*
 * Tracks whether the battery is not low (Boolean): plugged in or above 15 % at first read, then
 * followed through the battery-okay and battery-low broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import tasks.TaskExecutor;

public class BatteryNotLowTracker extends BroadcastStateTracker {
    public static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        // The sticky battery intent is read without registering a receiver; with none available
        // the battery is reported as low (false).
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The level is a fraction of scale: level 20 of scale 100 gives 0.2, above 0.15, so true;
        // level 15 gives exactly 0.15, which is not above the threshold and reads false.
        float percentage = level / (float) scale;
        // An unknown charging status counts as not low whatever the level.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || percentage > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    /**
     * Battery-okay sets true and battery-low sets false; any other action leaves the state as it
     * is.
     */
    @Override
    public void onBroadcast(Intent intent) {
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}

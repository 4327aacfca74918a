/*
 * Tracks whether the device is charging (Boolean): read from the sticky battery broadcast, then
 * followed through the charging and discharging broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import tasks.TaskExecutor;

public class BatteryChargingTracker extends BroadcastStateTracker {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
        // intent, without subscribing; when none is available the tracker reports not charging.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        // A missing status extra gives -1, which matches neither charging nor full, so it reads as
        // false; a full battery still counts as charging.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * After the first read only these two actions are followed; BroadcastStateTracker registers
     * its receiver with this filter in startTracking.
     */
    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Other actions are ignored, and setState skips a value equal to the current one, so a
        // repeated charging broadcast notifies nobody.
        if (BatteryManager.ACTION_CHARGING.equals(intent.getAction())) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(intent.getAction())) {
            setState(false);
        }
    }
}

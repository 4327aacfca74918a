/*
 * Tracks whether device storage is not low (Boolean): the sticky storage-low broadcast decides at
 * first read, then the storage-ok and storage-low broadcasts follow it.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import tasks.TaskExecutor;

public class StorageNotLowTracker extends BroadcastStateTracker {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, getIntentFilter());
        // No sticky broadcast means storage was never reported low.
        return intent == null || intent.getAction() == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}

/*
 * Lets one BroadcastReceiver type serve several registrations. The kind passed with the target
 * picks the branch in onReceive, and target is cast to the type that branch needs, so a mismatched
 * pair fails with ClassCastException on delivery. Branches resume the ad launch activity, hand a
 * click_value extra to MainActivity, call into the target, or track connectivity. Any other kind
 * forwards non-null intents to an IntentHandler.
 */
package app.ads;

import app.funcref.Intrinsics;

import callbacks.ImageLoadCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.view.menu.NightModeManager;

import com.galrifen.game.engine.TransLaunchFullAdsActivity;
import com.galrifen.game.ui.activities.MainActivity;

import intents.IntentHandler;

import java.util.ArrayList;
import java.util.Iterator;

import loading.LoadRequest;

import tracking.NetworkStateWatcher;
import tracking.RequestSet;

import util.Snapshots;

public final class DispatchReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                Log.d("TutorialActivityTutorial2", "onCreate A13 : >>> tutorial translaunch");
                int launchCount = TransLaunchFullAdsActivity.launchCount;
                ((TransLaunchFullAdsActivity) this.target).continueAfterAd();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // getStringExtra gives null when the extra is absent, and that null is passed on
                // to handleMapper.
                String stringExtra = intent.getStringExtra("click_value");
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.handleMapper(stringExtra);
                break;

            case 2:
                ((NightModeManager) this.target).onChange();
                break;
            case 3:
                NetworkStateWatcher watcher = (NetworkStateWatcher) this.target;
                // Acts only when connectivity differs from the stored state, so repeated
                // broadcasts with the same state do nothing beyond the update.
                boolean wasConnected = watcher.connected;
                watcher.connected = NetworkStateWatcher.isConnected(context);
                if (wasConnected != watcher.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + watcher.connected);
                    }
                    ImageLoadCallback imageLoadCallback = watcher.callback;
                    if (watcher.connected) {
                        synchronized (imageLoadCallback.lock) {
                            RequestSet requestSet = (RequestSet) imageLoadCallback.requests;
                            Iterator<LoadRequest> it = ((ArrayList<LoadRequest>) Snapshots.copyOf(requestSet.allRequests)).iterator();
                            while (it.hasNext()) {
                                LoadRequest request = it.next();
                                // On reconnect, requests that are neither done nor cancelled are
                                // cleared and restarted, or queued in pendingRequests while the
                                // set is paused.
                                if (request.isDone()) {
                                    continue;
                                }
                                if (request.isCancelled()) {
                                    continue;
                                }
                                request.clear();
                                if (!requestSet.paused) {
                                    request.start();
                                } else {
                                    requestSet.pendingRequests.add(request);
                                }
                            }
                        }
                    } else {
                        imageLoadCallback.getClass();
                    }
                }
                break;

            default:
                // Null intents are ignored.
                if (intent != null) {
                    ((IntentHandler) this.target).handle(intent);
                }
                return;

        }
    }

}

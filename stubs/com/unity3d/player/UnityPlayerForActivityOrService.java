/*
 * Stands in for Unity's com.unity3d.player.UnityPlayerForActivityOrService: the player an activity hosts. Its frame
 * is an empty FrameLayout (no game is drawn); the lifecycle, focus, intent, configuration, memory and permission
 * calls are kept as the player's state.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerForActivityOrService extends UnityPlayer {
    public enum MemoryUsage { Medium, High, Critical }

    private final FrameLayout frameLayout;
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private final List<PermissionRequest> permissionRequests = new ArrayList<>();
    private boolean hasFocus;
    private Intent intent;
    private Configuration configuration;
    private MemoryUsage memoryUsage;

    public UnityPlayerForActivityOrService(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        this.frameLayout = new FrameLayout(context);
        this.frameLayout.setFocusable(true);
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
            intent = ((Activity) context).getIntent();
        }
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    /** No game takes the event, so it goes to the empty frame. */
    public boolean injectEvent(KeyEvent event) {
        return frameLayout.dispatchKeyEvent(event);
    }

    public void configurationChanged(Configuration newConfig) {
        configuration = newConfig;
    }

    public void destroy() {
        state = "destroyed";
        if (currentActivity == frameLayout.getContext()) currentActivity = null;
    }

    public void onTrimMemory(MemoryUsage usage) {
        memoryUsage = usage;
    }

    public void newIntent(Intent newIntent) {
        intent = newIntent;
    }

    public void windowFocusChanged(boolean focus) {
        hasFocus = focus;
    }

    public void addPermissionRequest(PermissionRequest request) {
        permissionRequests.add(request);
    }

    /** An answer from the activity settles the requests waiting for it. */
    public void permissionResponse(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        permissionRequests.clear();
    }

    public boolean hasWindowFocus() {
        return hasFocus;
    }

    public Intent getIntent() {
        return intent;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public MemoryUsage getMemoryUsage() {
        return memoryUsage;
    }

    public List<PermissionRequest> getPermissionRequests() {
        return new ArrayList<>(permissionRequests);
    }

    public IUnityPlayerLifecycleEvents getLifecycleEvents() {
        return lifecycleEvents;
    }
}

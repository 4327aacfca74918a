/*
 * Stands in for Unity's com.unity3d.player.IUnityPlayerLifecycleEvents: what the host hears when the game unloads
 * or quits.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}

/*
 * Stands in for Unity's com.unity3d.player.IUnityPermissionRequestSupport: a host that takes the game's permission
 * requests.
 */
package com.unity3d.player;

public interface IUnityPermissionRequestSupport {
    void requestPermissions(PermissionRequest request);
}

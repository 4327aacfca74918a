/*
 * Stands in for Unity's com.unity3d.player.IUnityPlayerSupport: a host that hands out its player.
 */
package com.unity3d.player;

public interface IUnityPlayerSupport {
    UnityPlayerForActivityOrService getUnityPlayerConnection();
}

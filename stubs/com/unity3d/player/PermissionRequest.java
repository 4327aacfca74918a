/*
 * Stands in for Unity's com.unity3d.player.PermissionRequest: one permission request from the game, handed to the
 * player by the host.
 */
package com.unity3d.player;

public class PermissionRequest {
}

/*
 * Marks a screen that answers runtime-permission requests itself (the game screen).
 */
package callbacks;

public interface RequestLocationPermissionCallback {
}

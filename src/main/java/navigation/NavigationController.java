/*
 * Navigation holder of the game screen; MainActivity keeps a field of this type that nothing
 * assigns yet.
 */
package navigation;

public final class NavigationController {
}

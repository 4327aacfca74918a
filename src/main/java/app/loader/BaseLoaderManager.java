/*
 * Base of the app's loader managers.
 */
package app.loader;

public abstract class BaseLoaderManager {
}

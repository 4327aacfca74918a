/*
 * Builds a loader, taking the loaders it wraps from the registry.
 */
package model;

public interface LoaderFactory {
    Loader build(MultiLoaderFactory multiFactory);
}

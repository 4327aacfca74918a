/*
 * Makes a database controller from its configuration (context, name, callback and flag held in a
 * CacheEditor).
 */
package controller;

import ads.CacheEditor;

public interface ControllerFactory {
    Controller createController(CacheEditor configuration);
}

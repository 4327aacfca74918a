/*
 * Loads data for a model; handles tells whether this loader can take the model.
 */
package model;

public interface Loader {
    boolean handles(Object model);
}

/*
 * Makes the object a provider role stands for.
 */
package app.core;

public interface ViewModelFactoryProvider {
    Object create();
}

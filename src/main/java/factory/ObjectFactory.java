/*
 * Makes a new object of the kind the factory stands for.
 */
package factory;

public interface ObjectFactory {
    Object create();
}

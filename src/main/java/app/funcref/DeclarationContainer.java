/*
 * The class or file that declares a callable reference.
 */
package app.funcref;

public interface DeclarationContainer {
}

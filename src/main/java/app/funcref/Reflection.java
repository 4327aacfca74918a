/*
 * Holds the factory that callable references consult before building their reflection objects;
 * without Kotlin reflection it is a plain object.
 */
package app.funcref;

public final class Reflection {
    public static final Object factory = new Object();

    private Reflection() {
    }
}

/*
 * Kotlin Function type whose get takes no arguments and returns a value.
 */
package app.functional;

import kotlin.Function;

public interface ValueSupplier extends Function {

    public abstract Object get();
}

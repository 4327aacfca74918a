/*
 * Kotlin Function type whose invoke maps one argument to one result.
 */
package app.functional;

import kotlin.Function;

public interface UnaryFunction extends Function {

    public abstract Object invoke(Object obj);
}

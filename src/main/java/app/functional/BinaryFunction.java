/*
 * Kotlin Function type whose combine maps two arguments to one result.
 */
package app.functional;

import kotlin.Function;

public interface BinaryFunction extends Function {

    public abstract Object combine(Object obj, Object obj2);
}

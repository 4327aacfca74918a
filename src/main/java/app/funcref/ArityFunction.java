/*
 * Function type that reports how many arguments it takes.
 */
package app.funcref;

import kotlin.Function;

public interface ArityFunction extends Function {
    int getArity();
}

/*
 * Marker interface extending kotlin.Function with no methods of its own.
 */
package app.functional;

import kotlin.Function;

public interface PlainFunctionD extends Function {}

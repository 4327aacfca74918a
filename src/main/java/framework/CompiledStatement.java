/*
 * A compiled database statement lent out by a statement holder.
 */
package framework;

public interface CompiledStatement {
}

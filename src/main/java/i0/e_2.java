/*
 * A compiled database statement lent out by a statement holder.
 */
package i0;

public interface e_2 {
}

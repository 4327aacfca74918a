/*
 * Binding of a statement's ? arguments, counted from 1: d binds null, f binds a string.
 */
package j0;

public interface f {
    void d(int index);

    void f(int index, String value);
}

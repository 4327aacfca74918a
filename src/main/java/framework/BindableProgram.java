/*
 * A compiled SQL statement whose ? arguments can be bound, counted from 1.
 */
package framework;

public interface BindableProgram {
    void bindNull(int index);

    void bindString(int index, String value);
}

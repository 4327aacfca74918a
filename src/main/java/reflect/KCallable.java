/*
 * Marks an object that stands for a callable declaration (a function reference or lambda).
 */
package reflect;

public interface KCallable {
}

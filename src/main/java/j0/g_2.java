/*
 * Runs an UPDATE or DELETE statement and gives the number of rows changed.
 */
package j0;

public interface g_2 {
    int g();
}

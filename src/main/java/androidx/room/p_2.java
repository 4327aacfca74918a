/*
 * A query with ? arguments bound by position (counted from 1); a null binding is kept as null.
 */
package androidx.room;

public class p_2 {
    public final String sql;
    public final String[] bindings;

    public p_2(int argumentCount, String sql) {
        this.sql = sql;
        this.bindings = new String[argumentCount];
    }

    public static p_2 a(int argumentCount, String sql) {
        return new p_2(argumentCount, sql);
    }

    // binds null at index
    public void c(int index) {
        bindings[index - 1] = null;
    }

    // binds a string at index
    public void g(int index, String value) {
        bindings[index - 1] = value;
    }

    public String[] arguments() {
        return bindings.clone();
    }

    public void release() {
        java.util.Arrays.fill(bindings, null);
    }
}

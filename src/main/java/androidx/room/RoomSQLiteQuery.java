/*
 * A query with ? arguments bound by position (counted from 1); a null binding is kept as null.
 */
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;
    public final String[] bindings;

    public RoomSQLiteQuery(int argumentCount, String sql) {
        this.sql = sql;
        this.bindings = new String[argumentCount];
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return new RoomSQLiteQuery(argumentCount, sql);
    }

    public void bindNull(int index) {
        bindings[index - 1] = null;
    }

    public void bindString(int index, String value) {
        bindings[index - 1] = value;
    }

    public String[] arguments() {
        return bindings.clone();
    }

    public void release() {
        java.util.Arrays.fill(bindings, null);
    }
}

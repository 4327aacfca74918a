/*
 * Holds one compiled statement of a database and lends it out: acquire gives it (compiling it on
 * first use), release takes it back with its bindings cleared.
 */
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import framework.BindableProgram;
import framework.CompiledStatement;
import framework.UpdateStatement;

public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;
    /**
     * Null until the first acquire; afterwards every acquire returns this same instance, so
     * whoever holds it shares its bindings.
     */
    public Statement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public CompiledStatement acquire() {
        // Compiles lazily: createQuery and compileStatement run only on this holder's first
        // acquire.
        if (statement == null) {
            statement = new Statement(database.getDatabase().compileStatement(createQuery()));
        }
        return statement;
    }

    public void release(Object acquired) {
        // Only the holder's own statement is reset; any other object passed in is ignored.
        if (acquired == statement) {
            // Clearing the bindings keeps one caller's arguments from carrying over to the next
            // acquirer.
            statement.statement.clearBindings();
        }
    }

    /**
     * Forwards each bind and execute to the compiled SQLite statement, with indexes counted from 1
     * as SQLite binds them.
     */
    public static final class Statement implements BindableProgram, UpdateStatement, CompiledStatement {
        public final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        public long executeInsert() {
            return statement.executeInsert();
        }

        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }
    }
}

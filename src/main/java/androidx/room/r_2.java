/*
 * Holds one compiled statement of a database and lends it out: acquire gives it (compiling it on
 * first use), release takes it back with its bindings cleared.
 */
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import framework.BindableProgram;
import framework.UpdateStatement;

public abstract class r_2 {
    public final l_2 database;
    public Statement statement;

    public r_2(l_2 database) {
        this.database = database;
    }

    public abstract String createQuery();

    public i0.e_2 acquire() {
        if (statement == null) {
            statement = new Statement(database.getDatabase().compileStatement(createQuery()));
        }
        return statement;
    }

    public void release(Object acquired) {
        if (acquired == statement) {
            statement.statement.clearBindings();
        }
    }

    public static final class Statement implements BindableProgram, UpdateStatement, i0.e_2, j0.f, j0.g_2 {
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

        @Override
        public void d(int index) {
            bindNull(index);
        }

        @Override
        public void f(int index, String value) {
            bindString(index, value);
        }

        @Override
        public int g() {
            return executeUpdateDelete();
        }

        public long executeInsert() {
            return statement.executeInsert();
        }

        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }
    }
}

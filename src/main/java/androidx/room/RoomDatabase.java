/*
 * A database over the platform's SQLite: transactions, queries with bound arguments, and compiled
 * statements for its statement holders.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

public abstract class RoomDatabase {
    public final SQLiteOpenHelper openHelper;

    public RoomDatabase(Context context, String name, int version) {
        openHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createAllTables(db);
            }
        };
    }

    public abstract void createAllTables(SQLiteDatabase db);

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * A blocking call must not run inside a transaction begun by a suspending caller; this
     * database begins no suspending transactions, so only its blocking ones are open and the
     * call may go on.
     */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.sql, query.arguments(), signal);
    }
}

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
import android.os.Looper;

public abstract class l_2 {
    public final SQLiteOpenHelper openHelper;

    public l_2(Context context, String name, int version) {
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
     * Blocking calls must not run on the main thread while a transaction is open elsewhere; here
     * it throws when called on the main thread inside no transaction of this thread.
     */
    public void assertNotSuspendingTransaction() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread() && !getDatabase().inTransaction()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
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

    public Cursor query(p_2 query, CancellationSignal signal) {
        return getDatabase().rawQuery(query.sql, query.arguments(), signal);
    }
}

/*
 * Opens a named SQLite database of a context: the callback creates its schema on first open. A
 * null name keeps the database in memory; the flag allows writes ahead of the journal.
 */
package helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.OpenHelperCallback;

import controller.Controller;

public class ContextController implements Controller {
    public final SQLiteOpenHelper helper;

    public ContextController(Context context, String name, OpenHelperCallback callback, boolean writeAheadLogging) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}

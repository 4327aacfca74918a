/*
 * Callback of a database open helper: told to create the schema the first time the database is
 * opened.
 */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);
}

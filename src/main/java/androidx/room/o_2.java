/*
 * Callback of a database open helper: told to create the schema the first time the database is
 * opened.
 */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public abstract class o_2 {
    public final int version;

    public o_2(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);
}

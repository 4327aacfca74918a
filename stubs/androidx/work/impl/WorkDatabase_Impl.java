/*
 * Stands in for WorkManager's generated WorkDatabase_Impl (WorkManager is not served here): the
 * work database, holding the SystemIdInfo table that maps a work spec id to its system job id.
 */
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

public class WorkDatabase_Impl extends RoomDatabase {
    public WorkDatabase_Impl(Context context, String name) {
        super(context, name, 1);
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))");
    }
}

/*
 * Inserts SystemIdRecord rows, replacing the row of the same work spec id.
 */
package workdb;

import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;

public class SystemIdInsertAdapter extends SharedSQLiteStatement {
    public final int kind;

    public SystemIdInsertAdapter(WorkDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key replace the old one instead
        // of failing.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    public void insert(SystemIdRecord record) {
        SharedSQLiteStatement.Statement statement = (SharedSQLiteStatement.Statement) acquire();
        try {
            // Placeholders are numbered from 1; a null id is bound as SQL NULL through bindNull.
            if (record.workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.workSpecId);
            }
            statement.bindLong(2, record.systemId);
            statement.executeInsert();
        } finally {
            // Released in finally, so the shared statement goes back to Room even when the insert
            // throws.
            release(statement);
        }
    }
}

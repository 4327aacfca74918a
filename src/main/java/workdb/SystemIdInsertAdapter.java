/*
 * Inserts SystemIdRecord rows, replacing the row of the same work spec id.
 */
package workdb;

import androidx.room.l_2;
import androidx.room.r_2;
import androidx.work.impl.WorkDatabase_Impl;

public class SystemIdInsertAdapter extends r_2 {
    public final int kind;

    public SystemIdInsertAdapter(WorkDatabase_Impl database, int kind) {
        super((l_2) database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    public void insert(SystemIdRecord record) {
        r_2.Statement statement = (r_2.Statement) acquire();
        try {
            if (record.workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.workSpecId);
            }
            statement.bindLong(2, record.systemId);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}

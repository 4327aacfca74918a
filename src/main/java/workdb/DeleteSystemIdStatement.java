/*
 * Deletes the SystemIdInfo row of one work spec id.
 */
package workdb;

import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;

public class DeleteSystemIdStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteSystemIdStatement(WorkDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // The single placeholder takes the work spec id; Room compiles this shared statement once
        // and lets callers acquire and release it, so repeated deletes reuse it.
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}

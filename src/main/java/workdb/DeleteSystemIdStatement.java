/*
 * Deletes the SystemIdInfo row of one work spec id.
 */
package workdb;

import androidx.room.l_2;
import androidx.room.r_2;
import androidx.work.impl.WorkDatabase_Impl;

public class DeleteSystemIdStatement extends r_2 {
    public final int kind;

    public DeleteSystemIdStatement(WorkDatabase_Impl database, int kind) {
        super((l_2) database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}

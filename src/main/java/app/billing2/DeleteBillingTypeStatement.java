/*
 * The statement that deletes the stored entry of one billing type.
 */
package app.billing2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBillingTypeStatement extends SharedSQLiteStatement {
    public DeleteBillingTypeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Billing WHERE billing_type = ?";
    }
}

/*
 * The statement that deletes the stored entry of one billing type.
 */
package y0;

import androidx.room.l_2;
import androidx.room.r_2;

public final class e_2 extends r_2 {
    public e_2(l_2 database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Billing WHERE billing_type = ?";
    }
}

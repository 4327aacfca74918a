/*
 * Told which work ids may run now and which must wait, each time a device condition changes.
 */
package app.work.constraints;

import java.util.List;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}

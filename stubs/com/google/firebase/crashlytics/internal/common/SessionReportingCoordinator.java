/*
 * Stand-in for Crashlytics' SessionReportingCoordinator. b(..) is the body of its send-complete
 * step: a sent report (successful task) is counted and reported true, a failed send false.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    public int sentReports;

    public static Object b(SessionReportingCoordinator coordinator, Task task) {
        if (task.isSuccessful()) {
            coordinator.sentReports++;
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

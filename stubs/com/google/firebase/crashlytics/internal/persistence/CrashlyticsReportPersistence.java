/*
 * Stand-in for Crashlytics' CrashlyticsReportPersistence. c and d are its two file orders: c puts
 * the latest session (greatest name) first, d the oldest event file (smallest name) first.
 */
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {
    }

    public static int c(File left, File right) {
        return right.getName().compareTo(left.getName());
    }

    public static int d(File left, File right) {
        return left.getName().compareTo(right.getName());
    }
}

/*
 * Stand-in for Crashlytics' DataTransportCrashlyticsReportSender. a(..) is its transport
 * transform: a report becomes the UTF-8 bytes of its JSON.
 */
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static Object a(CrashlyticsReport report) {
        return report.toJson().getBytes(StandardCharsets.UTF_8);
    }
}

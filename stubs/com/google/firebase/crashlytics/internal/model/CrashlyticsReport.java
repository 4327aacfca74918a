/*
 * Stand-in for Crashlytics' CrashlyticsReport model: a crash report, serialised as JSON for
 * sending.
 */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract String toJson();
}

/*
 * Stand-in for Play Billing's internal log record (the zzhe proto): one billing event with its
 * failure reason, operation and result, serialised by zzc() for the transport.
 */
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzhe {
    public final int eventType;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzhe(int eventType, int operation, int responseCode, String debugMessage) {
        this.eventType = eventType;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** The record's bytes: its fields as "reason,operation,code,message" in UTF-8. */
    public byte[] zzc() {
        String text = eventType + "," + operation + "," + responseCode + "," + (debugMessage == null ? "" : debugMessage);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return new String(zzc(), StandardCharsets.UTF_8);
    }
}

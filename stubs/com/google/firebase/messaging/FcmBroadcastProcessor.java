/*
 * Stand-in for firebase-messaging's FcmBroadcastProcessor. c(..) is the body of its bind step:
 * once the message has been handed to the bound messaging service, the broadcast result is -1
 * (success).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    public static Object c(Task task) {
        return Integer.valueOf(-1);
    }
}

/*
 * Stand-in for firebase-messaging's MessagingClientEventExtension: the delivery-metrics record of
 * one message, serialised for the transport.
 */
package com.google.firebase.messaging.reporting;

import java.nio.charset.StandardCharsets;

public final class MessagingClientEventExtension {
    private final String messagingClientEvent;

    public MessagingClientEventExtension(String messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }

    public byte[] toByteArray() {
        return messagingClientEvent.getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Declares the single callback that turns a NotificationUIResponse into a shown notification;
 * DefaultNotificationRenderer implements it with layouts chosen by its type.
 */
package app.notification;

import android.content.Context;

import engine.app.fcm.NotificationUIResponse;

public interface NotificationRenderer {
    /**
     * Constructs and displays a push notification using the provided context and response details.
     *
     * @param context The context in which the notification is to be displayed.
     * @param response The response object containing details for building the notification.
     */
    void showNotification(Context context, NotificationUIResponse response);
}

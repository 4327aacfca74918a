/*
 * Builds a push notification on Android versions before 8.0, where the renderers fill the parts
 * field by field: title, collapsed and expanded custom views, tap intent and, on the notification
 * itself, the small icon. build() hands them to NotificationCompat.Builder.
 */
package notificationcompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    /** Titles longer than this are cut, as NotificationCompat does. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence formatText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setCustomContentView(customContentView)
                .setCustomBigContentView(customBigContentView)
                .setContentIntent(contentIntent)
                .setSmallIcon(notification.icon)
                .build();
    }
}

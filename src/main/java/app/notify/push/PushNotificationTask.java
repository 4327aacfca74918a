/*
 * Downloads the bitmaps for a push notification on a background thread, then builds and posts the
 * notification on the UI thread. doInBackground fills bitmapCache keyed by URL, and onPostExecute
 * reads it according to the renderer's type. Type 0 hands the icon bitmap to the renderer, type 1
 * builds a custom two-layout notification here, and any other type delegates to the renderer's
 * button variants. callback always holds a DefaultNotificationRenderer, which supplies the
 * context, the response data and the channel fields.
 */
package app.notify.push;

import app.notification.NotificationHelper;
import app.notification.DefaultNotificationRenderer;

import com.galrifen.game.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import engine.app.fcm.ButtonFirst;
import engine.app.fcm.ButtonSecond;
import engine.app.fcm.NotificationUIResponse;
import engine.app.ui.MapperActivity;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import notificationcompat.NotificationBuilder;

public final class PushNotificationTask extends AsyncTask {
    public final Object callback;
    /**
     * Maps each URL to its decoded bitmap. A URL whose download failed has no entry, so a lookup
     * for it returns null.
     */
    public final HashMap bitmapCache;
    public final ArrayList imageUrls;

    /**
     * Wraps a single URL in a new list.
     */
    public PushNotificationTask(Context context, String imageUrl, DefaultNotificationRenderer renderer) {
        new WeakReference(context);
        this.callback = renderer;
        this.bitmapCache = new HashMap();
        this.imageUrls = new ArrayList();
        this.imageUrls.add(imageUrl);
    }

    /**
     * Keeps the caller's list itself, so the URLs are read from that list when the task runs.
     */
    public PushNotificationTask(Context context, ArrayList imageUrls, DefaultNotificationRenderer renderer) {
        new WeakReference(context);
        this.callback = renderer;
        this.bitmapCache = new HashMap();
        this.imageUrls = imageUrls;
    }

    // Downloads every image URL that is not cached yet
    public final Object doInBackground(Object[] params) {
        Void[] voidArray = (Void[]) params;
        HashMap hashMap = this.bitmapCache;
        int index = 0;
        while (true) {
            if (index >= this.imageUrls.size()) return null;
            try {
                ArrayList arrayList = this.imageUrls;
                // The containsKey check means a URL listed twice is fetched once. A stream that
                // cannot be decoded is stored with a null value.
                if (!hashMap.containsKey(arrayList.get(index))) {
                    ArrayList urls = this.imageUrls;
                    try (InputStream stream = (InputStream) new URL((String) this.imageUrls.get(index)).getContent()) {
                        hashMap.put((String) urls.get(index), BitmapFactory.decodeStream(stream));
                    }
                }
            }
            catch (Exception exception) {
                // A failure on one URL is printed and skipped, so the remaining URLs are still
                // tried.
                exception.printStackTrace();
            }
            ++index;
        }
    }

    public final void onPostExecute(Object result) {
        Void voidResult = (Void) result;
        super.onPostExecute(voidResult);
        HashMap hashMap = this.bitmapCache;
        DefaultNotificationRenderer renderer = (DefaultNotificationRenderer) this.callback;
        // Only type 0 reaches the call after the switch. Type 1 and all other values return from
        // inside their own branch.
        switch (renderer.type) {
            default: {
                NotificationUIResponse response = renderer.response;
                if (response.button1 != null) {
                    new ButtonFirst();
                    ButtonFirst buttonFirst = response.button1;
                    if (buttonFirst == null && response.button2 == null) return;
                    new ButtonFirst();
                    buttonFirst = response.button1;
                    new ButtonSecond();
                    ButtonSecond buttonSecond = response.button2;
                    try {
                        // The second button's status decides first. A status of "0" shows both
                        // buttons. Otherwise, or with no second button, the first button alone is
                        // shown only when its own status is "0", and any other combination shows
                        // nothing.
                        if (buttonSecond != null && buttonSecond.status.equalsIgnoreCase("0")) {
                            System.out.println("Type3PushListener.createNotification oopps 001");
                            renderer.showNotificationWithTwoButtons(hashMap, buttonFirst, buttonSecond);
                            return;
                        }
                        if (!buttonFirst.status.equalsIgnoreCase("0")) return;
                        System.out.println("Type3PushListener.createNotification oopps 002");
                        renderer.showNotificationWithButton(hashMap, buttonFirst);
                        return;
                    }
                    catch (Exception exception) {
                        // An exception from any of these calls is printed, and no notification is
                        // posted.
                        System.out.println("Type3PushListener.createNotification " + exception.getMessage());
                    }
                }
                return;
            }
            case 1: {
                NotificationUIResponse response = renderer.response;
                int sdkInt = Build.VERSION.SDK_INT;
                // nextInt(90) gives 0 to 89, so the id is 10 to 99. Example: a draw of 0 gives id
                // 10. The id is also the PendingIntent request code.
                int notificationId = new Random().nextInt(90) + 10;
                NotificationManager notificationManager = (NotificationManager) renderer.context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager == null) return;
                Intent intent = new Intent(renderer.context, MapperActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("click_type", response.click_type);
                intent.putExtra("click_value", response.click_value);
                // API 31 and above also declares the intent immutable; both replace the extras of
                // an earlier PendingIntent under the same request code.
                PendingIntent pendingIntent = sdkInt >= 31 ? PendingIntent.getActivity(renderer.context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(renderer.context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                String packageName = renderer.context.getPackageName();
                RemoteViews remoteViews = new RemoteViews(packageName, R.layout.custompushtemplate2);
                remoteViews.setTextViewText(R.id.native_message_title_1, response.headertext);
                // Color.parseColor throws on an unparsable color string, and nothing here catches
                // it.
                remoteViews.setTextColor(R.id.native_message_title_1, Color.parseColor(response.headertextcolor));
                remoteViews.setTextViewText(R.id.native_message_footer_1, response.footertext);
                remoteViews.setTextColor(R.id.native_message_footer_1, Color.parseColor(response.footertextcolor));
                // Falls back to the no_image drawable when the icon failed to download.
                if (hashMap.get(response.icon_src) != null) {
                    remoteViews.setImageViewBitmap(R.id.custompushtemplate_foregroundimagecustom, (Bitmap) hashMap.get(response.icon_src));
                } else {
                    remoteViews.setImageViewResource(R.id.custompushtemplate_foregroundimagecustom, R.drawable.no_image);
                }
                String expandedPackageName = renderer.context.getPackageName();
                // The expanded view repeats the collapsed view's text and icon and adds the banner
                // bitmap, which is not checked for null.
                RemoteViews remoteViews2 = new RemoteViews(expandedPackageName, R.layout.custompushtemplate2_expanded);
                remoteViews2.setTextViewText(R.id.native_message_title_1, response.headertext);
                remoteViews2.setTextColor(R.id.native_message_title_1, Color.parseColor(response.headertextcolor));
                remoteViews2.setTextViewText(R.id.native_message_footer_1, response.footertext);
                remoteViews2.setTextColor(R.id.native_message_footer_1, Color.parseColor(response.footertextcolor));
                if (hashMap.get(response.icon_src) != null) {
                    remoteViews2.setImageViewBitmap(R.id.custompushtemplate_foregroundimagecustom, (Bitmap) hashMap.get(response.icon_src));
                } else {
                    remoteViews2.setImageViewResource(R.id.custompushtemplate_foregroundimagecustom, R.drawable.no_image);
                }
                remoteViews2.setImageViewBitmap(R.id.custompushtemplate_foregroundimagecustom1, (Bitmap) hashMap.get(response.banner_src));
                Notification notification;
                // From API 26 on, the channel is created before the builder is given the same
                // channel id string.
                if (sdkInt >= 26) {
                    NotificationHelper.ensureChannelSupport();
                    NotificationChannel notificationChannel = NotificationHelper.createChannel(renderer.context.getResources().getString(R.string.default_notification_channel_id), renderer.channelName);
                    notificationChannel.setDescription(renderer.channelDescription);
                    notificationManager.createNotificationChannel(notificationChannel);
                    Context context = renderer.context;
                    Notification.Builder builder = NotificationHelper.createBuilder(context, context.getResources().getString(R.string.default_notification_channel_id));
                    builder.setContentTitle(response.headertext);
                    builder.setCustomContentView(remoteViews);
                    builder.setCustomBigContentView(remoteViews2);
                    builder.setContentIntent(pendingIntent);
                    builder.setSmallIcon(R.drawable.notification_small_icon);
                    notification = builder.build();
                } else {
                    Context context = renderer.context;
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context, context.getResources().getString(R.string.default_notification_channel_id));
                    notificationBuilder.contentTitle = NotificationBuilder.formatText(response.headertext);
                    notificationBuilder.customContentView = remoteViews;
                    notificationBuilder.customBigContentView = remoteViews2;
                    notificationBuilder.notification.icon = R.drawable.notification_small_icon;
                    notification = notificationBuilder.build();
                }
                // Set after build on both paths, so older releases also get the click intent.
                notification.contentIntent = pendingIntent;
                // Both choices include bit 0x10. Anything but "yes" adds the no-clear bit in 0x30.
                if (!response.cancelable.equalsIgnoreCase("yes")) {
                    notification.flags |= 0x30;
                } else {
                    notification.flags = 0x10 | notification.flags;
                }
                // Sound and vibration are independent. Each adds its own bit to defaults only when
                // its field equals "yes", ignoring case.
                if (response.sound.equalsIgnoreCase("yes")) {
                    notification.defaults |= 1;
                }
                if (response.vibration.equalsIgnoreCase("yes")) {
                    notification.defaults |= 2;
                }
                // Notifying again with an id already in use replaces the earlier notification that
                // has that id.
                notificationManager.notify(notificationId, notification);
                return;
            }
            case 0: 
        }
        renderer.showNotificationWithBitmap((Bitmap) hashMap.get(renderer.response.icon_src), renderer.response);
    }

    public final void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Turns a push NotificationUIResponse into a notification with custom collapsed and expanded
 * layouts. showNotification stores the response and context in fields and derives the channel name
 * and description. It then either starts a PushNotificationTask with the image URLs, or, for type
 * 0 without an icon, renders a bundled drawable to a bitmap and shows the notification at once.
 * The three show methods read those stored fields, so showNotification must have run on the same
 * instance first. Each show method builds a PendingIntent to MapperActivity carrying click_type
 * and click_value, creates the channel on API 26 and later, and posts under a random id from 10 to
 * 99.
 */
package app.notification;

import logging.DebugLog;

import app.notify.push.PushNotificationTask;

import notificationcompat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import engine.app.fcm.ButtonFirst;
import engine.app.fcm.ButtonSecond;
import engine.app.fcm.NotificationUIResponse;
import engine.app.server.v2.DataHubConstant;
import engine.app.ui.MapperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import com.galrifen.game.R;

public final class DefaultNotificationRenderer implements NotificationRenderer {
    /**
     * Fixed at construction: showNotification treats 0 as the icon-only path, 1 as the path that
     * attaches images for response type "type2", and any other value as the path for "type3".
     */
    public final int type;
    /**
     * Stored by showNotification and read by the two button methods, which receive only bitmaps
     * and buttons as arguments; a later showNotification on the same instance replaces it.
     */
    public NotificationUIResponse response;
    /**
     * Needed by every show method for system services, resources and intents; it stays null until
     * showNotification has run with a non-null response.
     */
    public Context context;
    /**
     * Used when each show method creates the channel; the pre-26 branches declare a local of the
     * same name that shadows it.
     */
    public String channelName;
    /**
     * Always the channel name followed by " Push Notification", e.g. "Alerts Push Notification".
     */
    public String channelDescription;

    public DefaultNotificationRenderer(int i) {
        this.type = i;
    }

    /**
     * Constructs and displays a push notification using the provided context and response details.
     * Depending on the renderer type, it starts a task loading the icon or the icon and banner images,
     * or shows the notification with the default icon when no icon is given.
     * Sets up channel details based on the notification channel name.
     * @param context The context in which the notification is to be displayed.
     * @param response The response object containing details for building the notification.
     */
    @Override
    public void showNotification(Context context, NotificationUIResponse response) {
        switch (this.type) {
            case 0:
                // A null response does nothing and leaves earlier state in place.
                if (response != null) {
                    this.response = response;
                    this.context = context;
                    // Every branch repeats this setup, so the fields are set before any image
                    // loading starts.
                    channelName =  new DataHubConstant(context).notificationChannelName();
                    channelDescription =  channelName + " Push Notification";

                    // The icon counts as missing when it is null, "NA" in any case, or empty; a
                    // present icon goes to PushNotificationTask as a single URL, together with
                    // this renderer.
                    if (response.icon_src != null && !response.icon_src.equalsIgnoreCase("NA") && !response.icon_src.equalsIgnoreCase("")) {
                        String iconSrc = response.icon_src;
                        new PushNotificationTask(context, iconSrc, this).execute(new Void[0]);
                    } else {
                        // With no icon, the bundled drawable is turned into a bitmap and shown at
                        // once, without a task.
                        Resources resources = this.context.getResources();
                        Drawable d = resources.getDrawable(R.drawable.no_image);
                        // A BitmapDrawable that already holds a bitmap is shown directly, and the
                        // method returns before the canvas path.
                        if (d instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
                            if (bitmapDrawable.getBitmap() != null) {
                                Bitmap b = ((BitmapDrawable) d).getBitmap();
                                showNotificationWithBitmap(b, this.response);
                                return;
                            }
                        }
                        // A drawable with no intrinsic size reports -1, and createBitmap throws on
                        // a size of zero or less, so such drawables get a 1x1 bitmap; a 48x48
                        // drawable gets a 48x48 bitmap.
                        Bitmap bitmap = d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds must match the canvas before draw; a drawable's default bounds
                        // are empty, so it would draw nothing.
                        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        d.draw(canvas);
                        showNotificationWithBitmap(bitmap, this.response);
                    }
                    return;
                }
                return;
            case 1:
                if (response != null) {
                    this.response = response;
                    this.context = context;
                    channelName =  new DataHubConstant(context).notificationChannelName();
                    channelDescription =  channelName + " Push Notification";

                    // Without a banner, this branch shows nothing at all, even when an icon is
                    // present.
                    if (response.banner_src != null && !response.banner_src.equalsIgnoreCase("NA") && !response.banner_src.equalsIgnoreCase("")) {
                        ArrayList imageUrls = new ArrayList();
                        // Only response type "type2" puts the icon and banner URLs into the list,
                        // in that order; any other type starts the task with an empty list.
                        if (response.type.equalsIgnoreCase("type2")) {
                            imageUrls.add(response.icon_src);
                            imageUrls.add(response.banner_src);
                        }
                        new PushNotificationTask(context, imageUrls, this).execute(new Void[0]);
                    }
                    return;
                }
                return;
            default:
                if (response != null) {
                    this.response = response;
                    this.context = context;
                    channelName =  new DataHubConstant(context).notificationChannelName();
                    channelDescription =  channelName + " Push Notification";

                    if (response.banner_src != null && !response.banner_src.equalsIgnoreCase("NA") && !response.banner_src.equalsIgnoreCase("")) {
                        ArrayList imageUrls = new ArrayList();
                        // Same as type 1 but keyed on "type3"; the list order is again icon first,
                        // then banner.
                        if (response.type.equalsIgnoreCase("type3")) {
                            imageUrls.add(response.icon_src);
                            imageUrls.add(response.banner_src);
                        }
                        new PushNotificationTask(context, imageUrls, this).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Displays a notification with a bitmap image.
     * Sets up a pending intent for the notification click, creates a custom notification view,
     * and displays the notification with specified settings based on the response details.
     * Configures notification channel for Android Oreo and above, and applies appropriate
     * settings for sound, vibration, and cancellation behavior.
     * @param bitmap   The bitmap image to display in the notification.
     * @param response The response object containing details for building the notification.
     */
    public void showNotificationWithBitmap(Bitmap bitmap, NotificationUIResponse response) {
        // nextInt(90) yields 0 to 89, so ids run from 10 (0 + 10) to 99 (89 + 10); the id is also
        // the PendingIntent request code, and a repeated id replaces a notification still showing
        // under it.
        int notificationId = new Random().nextInt(90) + 10;

        DebugLog.log("Before lunch logs 03");
        // If the service is unavailable, the method returns without posting anything.
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            Intent intent = new Intent(this.context, MapperActivity.class);

            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK, which only works together with NEW_TASK, clears the task before
            // MapperActivity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Here the tap action comes from the response itself, not from a button.
            intent.putExtra("click_type", response.click_type);
            intent.putExtra("click_value", response.click_value);
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
            // there; every version uses FLAG_UPDATE_CURRENT, which replaces the extras of an
            // existing matching PendingIntent.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getActivity(this.context, notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this.context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Creating custom Notification layout
            RemoteViews notificationView = new RemoteViews(this.context.getPackageName(), R.layout.push_template);
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; a malformed color
            // throws IllegalArgumentException, and nothing is posted.
            notificationView.setTextViewText(R.id.push_title, response.headertext);
            notificationView.setTextColor(R.id.push_title, Color.parseColor(response.headertextcolor));
            notificationView.setTextViewText(R.id.push_footer, response.footertext);
            notificationView.setTextColor(R.id.push_footer, Color.parseColor(response.footertextcolor));
            notificationView.setTextViewText(R.id.push_button, response.buttontext);
            notificationView.setTextColor(R.id.push_button, Color.parseColor(response.buttontextcolor));
            // The loaded or fallback bitmap fills the same image view id in both layouts.
            notificationView.setImageViewBitmap(R.id.image_logo, bitmap);

            // Creating an custom expended layout
            RemoteViews expandedView = new RemoteViews(this.context.getPackageName(), R.layout.push_template_expanded);
            expandedView.setTextViewText(R.id.push_title, response.headertext);
            expandedView.setTextColor(R.id.push_title, Color.parseColor(response.headertextcolor));
            expandedView.setTextViewText(R.id.push_footer, response.footertext);
            expandedView.setTextColor(R.id.push_footer, Color.parseColor(response.footertextcolor));
            expandedView.setTextViewText(R.id.push_button, response.buttontext);
            expandedView.setTextColor(R.id.push_button, Color.parseColor(response.buttontextcolor));
            expandedView.setImageViewBitmap(R.id.image_logo, bitmap);
            // Only the expanded layout repeats the footer text and color in one more view.
            expandedView.setTextViewText(R.id.push_footer_second, response.footertext);
            expandedView.setTextColor(R.id.push_footer_second, Color.parseColor(response.footertextcolor));

            Notification notification;
            // API 26 and later require a channel; creating one with an existing id only updates
            // its name and description, so repeating this on every post changes nothing else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.ensureChannelSupport();
                // The channel id comes from a string resource, and the builder below receives the
                // same string, which binds the notification to the channel just created.
                android.app.NotificationChannel channel = NotificationHelper.createChannel(this.context.getResources().getString(R.string.default_notification_channel_id), channelName);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder builder = NotificationHelper.createBuilder(this.context, this.context.getResources().getString(R.string.default_notification_channel_id))
                        .setContentTitle(response.headertext)
                        .setCustomContentView(notificationView)
                        .setCustomBigContentView(expandedView);
                builder.setContentIntent(pendingIntent);
                builder.setSmallIcon(R.drawable.notification_small_icon);
                notification = builder.build();
            } else {
                // Before API 26 there are no channels; NotificationBuilder is filled field by
                // field, and its icon is set directly on the wrapped notification.
                Context context = this.context;
                String channelName = context.getResources().getString(R.string.default_notification_channel_id);
                NotificationBuilder builder = new NotificationBuilder(context, channelName);
                builder.contentTitle = NotificationBuilder.formatText(response.headertext);
                builder.customContentView = notificationView;
                builder.customBigContentView = expandedView;
                builder.contentIntent = pendingIntent;
                builder.notification.icon = R.drawable.notification_small_icon;
                notification = builder.build();
            }
            // Set again on the built notification, so both branches end with the same content
            // intent.
            notification.contentIntent = pendingIntent;
            // Flag 0x10 is set in every case, and a cancelable value other than "yes" in any case
            // adds 0x20 (no clear); cancelable, sound and vibration must all be non-null, since
            // equalsIgnoreCase is called on them.
            if (!response.cancelable.equalsIgnoreCase("yes")) notification.flags |= 0x20 | 0x10;
            else notification.flags |= 0x10;
            // Bit 1 (Notification.DEFAULT_SOUND) and bit 2 (DEFAULT_VIBRATE) are set
            // independently, each by a "yes" in any case.
            if (response.sound.equalsIgnoreCase("yes")) notification.defaults |= 1;
            if (response.vibration.equalsIgnoreCase("yes")) notification.defaults |= 2;


            // Posts under the random id chosen at the start.
            notificationManager.notify(notificationId, notification);
        }

    }

    /**
     * Displays a notification with a button.
     * Creates a notification with the stored response details, sets up a pending intent for the button click,
     * and displays the notification.
     * @param hashMap      Loaded bitmaps keyed by their image source.
     * @param buttonObject The button whose click type and value are used.
     */
    public void showNotificationWithButton(HashMap hashMap, ButtonFirst buttonObject) {
        // Uses the same 10-to-99 id scheme as the bitmap variant.
        int notificationId = new Random().nextInt(90) + 10;
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            Intent intent = new Intent(this.context, MapperActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The tap action comes from the button rather than the response, and this one
            // PendingIntent serves the whole notification.
            intent.putExtra("click_type", buttonObject.click_type);
            intent.putExtra("click_value", buttonObject.click_value);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getActivity(this.context, notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this.context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Creating custom Notification layout
            RemoteViews notificationView = new RemoteViews(this.context.getPackageName(), R.layout.push_one_button);
            notificationView.setTextViewText(R.id.push_title, this.response.headertext);
            notificationView.setTextColor(R.id.push_title, Color.parseColor(this.response.headertextcolor));

            // The map is keyed by image URL; a missing icon bitmap falls back to the bundled
            // drawable resource.
            if (hashMap.get(this.response.icon_src) != null) {
                notificationView.setImageViewBitmap(R.id.push_icon, (Bitmap) hashMap.get(this.response.icon_src));
            } else {
                notificationView.setImageViewResource(R.id.push_icon, R.drawable.no_image);
            }

            // Creating an custom expended layout
            RemoteViews expandedView = new RemoteViews(this.context.getPackageName(), R.layout.push_one_button_expanded);
            // response and this.response are the same field, so the collapsed and expanded views
            // share one header.
            expandedView.setTextViewText(R.id.push_title, response.headertext);
            expandedView.setTextColor(R.id.push_title, Color.parseColor(response.headertextcolor));
            // Button text and color come from the ButtonFirst object, and its color string follows
            // the same parseColor rule.
            expandedView.setTextViewText(R.id.push_button, buttonObject.buttontext);
            expandedView.setTextColor(R.id.push_button, Color.parseColor(buttonObject.buttontextcolor));
            expandedView.setImageViewBitmap(R.id.app_image, (Bitmap) hashMap.get(response.banner_src));
            if (hashMap.get(response.icon_src) != null) {
                expandedView.setImageViewBitmap(R.id.push_icon, (Bitmap) hashMap.get(response.icon_src));
            } else {
                expandedView.setImageViewResource(R.id.push_icon, R.drawable.no_image);
            }

            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.ensureChannelSupport();
                android.app.NotificationChannel channel = NotificationHelper.createChannel(this.context.getResources().getString(R.string.default_notification_channel_id), channelName);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder builder = NotificationHelper.createBuilder(this.context, this.context.getResources().getString(R.string.default_notification_channel_id))
                        .setContentTitle(response.headertext)
                        .setCustomContentView(notificationView)
                        .setCustomBigContentView(expandedView);
                builder.setContentIntent(pendingIntent);
                builder.setSmallIcon(R.drawable.notification_small_icon);
                notification = builder.build();
            } else {
                Context context = this.context;
                String channelName = context.getResources().getString(R.string.default_notification_channel_id);
                NotificationBuilder builder = new NotificationBuilder(context, channelName);
                builder.customContentView = notificationView;
                builder.customBigContentView = expandedView;
                builder.notification.icon = R.drawable.notification_small_icon;
                notification = builder.build();
            }
            // Assigned after build because the pre-26 builder is given no content intent; on API
            // 26 and later it repeats the builder's value.
            notification.contentIntent = pendingIntent;
            if (!response.cancelable.equalsIgnoreCase("yes")) notification.flags |= 0x20 | 0x10;
            else notification.flags |= 0x10;
            if (response.sound.equalsIgnoreCase("yes")) notification.defaults |= 1;
            if (response.vibration.equalsIgnoreCase("yes")) notification.defaults |= 2;

            notificationManager.notify(notificationId, notification);
        }


    }

    /**
     * Displays a notification with two buttons.
     * Sets up intents and pending intents for each button, inflates custom notification views,
     * configures notification settings, and displays the notification.
     * @param hashMap            Loaded bitmaps keyed by their image source.
     * @param buttonFirstObject  The first button.
     * @param buttonSecondObject The second button.
     */
    public void showNotificationWithTwoButtons(HashMap hashMap, ButtonFirst buttonFirstObject, ButtonSecond buttonSecondObject) {
        // notificationId, from 10 to 99, is both the posting id and the first request code, while
        // notificationId2, 90 above it, is only the second request code and never equals a first.
        int notificationId = new Random().nextInt(90) + 10;
        int notificationId2 = notificationId + 90;
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            Intent intent1 = new Intent(this.context, MapperActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.putExtra("click_type", buttonFirstObject.click_type);
            intent1.putExtra("click_value", buttonFirstObject.click_value);
            // Both intents carry the posted notification's id as keynotiId.
            intent1.putExtra("keynotiId", notificationId);

            Intent intent2 = new Intent(this.context, MapperActivity.class);
            intent2.putExtra("click_type", buttonSecondObject.click_type);
            intent2.putExtra("click_value", buttonSecondObject.click_value);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra("keynotiId", notificationId);

            PendingIntent pendingIntent1;
            if (Build.VERSION.SDK_INT >= 31) {
                // Separate request codes keep the two PendingIntents apart, because intents to the
                // same activity that differ only in extras would otherwise resolve to one
                // PendingIntent.
                pendingIntent1 = PendingIntent.getActivity(this.context, notificationId, intent1, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent1 = PendingIntent.getActivity(this.context, notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            PendingIntent pendingIntent2;
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent2 = PendingIntent.getActivity(this.context, notificationId2, intent2, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent2 = PendingIntent.getActivity(this.context, notificationId2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Creating custom Notification layout
            RemoteViews notificationView = new RemoteViews(this.context.getPackageName(), R.layout.push_two_button);
            notificationView.setTextViewText(R.id.push_title, this.response.headertext);
            notificationView.setTextColor(R.id.push_title, Color.parseColor(this.response.headertextcolor));

            if (hashMap.get(this.response.icon_src) != null) {
                notificationView.setImageViewBitmap(R.id.push_icon, (Bitmap) hashMap.get(this.response.icon_src));
            } else {
                notificationView.setImageViewResource(R.id.push_icon, R.drawable.no_image);
            }
            // attach button click listener
            notificationView.setOnClickPendingIntent(R.id.push_click_target, pendingIntent2);

            // Creating an custom expended layout
            RemoteViews expandedView = new RemoteViews(this.context.getPackageName(), R.layout.push_two_button_expanded);
            expandedView.setTextViewText(R.id.push_title, response.headertext);
            expandedView.setTextColor(R.id.push_title, Color.parseColor(response.headertextcolor));
            expandedView.setTextViewText(R.id.push_button, buttonFirstObject.buttontext);
            expandedView.setTextColor(R.id.push_button, Color.parseColor(buttonFirstObject.buttontextcolor));
            // The second button's text and color appear only in the expanded layout.
            expandedView.setTextViewText(R.id.push_button_second, buttonSecondObject.buttontext);
            expandedView.setTextColor(R.id.push_button_second, Color.parseColor(buttonSecondObject.buttontextcolor));
            expandedView.setImageViewBitmap(R.id.app_image, (Bitmap) hashMap.get(response.banner_src));
            if (hashMap.get(response.icon_src) != null) {
                expandedView.setImageViewBitmap(R.id.push_icon, (Bitmap) hashMap.get(response.icon_src));
            } else {
                expandedView.setImageViewResource(R.id.push_icon, R.drawable.no_image);
            }
            // In the expanded layout, each button view opens its own button's PendingIntent.
            expandedView.setOnClickPendingIntent(R.id.push_button_second, pendingIntent2);
            expandedView.setOnClickPendingIntent(R.id.push_button, pendingIntent1);

            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.ensureChannelSupport();
                android.app.NotificationChannel channel = NotificationHelper.createChannel(this.context.getResources().getString(R.string.default_notification_channel_id), channelName);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder builder = NotificationHelper.createBuilder(this.context, this.context.getResources().getString(R.string.default_notification_channel_id))
                        .setContentTitle(response.headertext)
                        .setCustomContentView(notificationView)
                        .setCustomBigContentView(expandedView);
                // A tap outside the buttons opens the first button's action.
                builder.setContentIntent(pendingIntent1);
                builder.setSmallIcon(R.drawable.notification_small_icon);
                notification = builder.build();
            } else {
                Context context = this.context;
                String channelName = context.getResources().getString(R.string.default_notification_channel_id);
                NotificationBuilder builder = new NotificationBuilder(context, channelName);
                builder.contentTitle = NotificationBuilder.formatText(response.headertext);
                builder.customContentView = notificationView;
                builder.customBigContentView = expandedView;
                builder.notification.icon = R.drawable.notification_small_icon;
                notification = builder.build();
            }
            // Reassigned after build, so the pre-26 branch, whose builder never gets a content
            // intent, also opens the first button's action.
            notification.contentIntent = pendingIntent1;
            if (!response.cancelable.equalsIgnoreCase("yes")) notification.flags |= 0x20 | 0x10;
            else notification.flags |= 0x10;
            if (response.sound.equalsIgnoreCase("yes")) notification.defaults |= 1;
            if (response.vibration.equalsIgnoreCase("yes")) notification.defaults |= 2;

            // Posted under notificationId, the same value sent as keynotiId in both intents.
            notificationManager.notify(notificationId, notification);
        }
    }
}

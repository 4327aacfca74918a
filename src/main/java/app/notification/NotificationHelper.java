/*
 * Static helpers wrapping Android APIs for notifications, audio focus and receiver registration:
 * builders and channels are created with fixed arguments, two methods have empty bodies, and the
 * two receiver registrations differ in whether a sender permission is required.
 * DefaultNotificationRenderer calls ensureChannelSupport, createChannel and createBuilder before
 * building each notification.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationHelper {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createChannel(String id, CharSequence name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; every channel made here gets it,
        // and the caller sets the description afterwards.
        return new NotificationChannel(id, name, 3);
    }

    public static void ensureChannelSupport() {
        // Intentionally empty.
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void abandonAudioFocus(AudioManager am, AudioFocusRequest request) {
        am.abandonAudioFocusRequest(request);
    }

    public static void doNothing() {
        // Intentionally empty.
    }

    /**
     * Registers the receiver with the given receiver flags.
     *
     * @param context The context to use for registration
     * @param receiver The receiver to register
     * @param filter The IntentFilter defining which broadcasts to receive
     * @param flags Receiver flags
     */
    public static void registerSimpleReceiver(Context context, BroadcastReceiver receiver,
                                               IntentFilter filter, int flags) {
        // This overload sets no sender permission and no handler, so onReceive runs on the main
        // thread.
        context.registerReceiver(receiver, filter, flags);
    }

    /**
     * Registers a BroadcastReceiver with Google Play billing broadcast permission.
     *
     * @param context The context to use for registration
     * @param receiver The BroadcastReceiver to register
     * @param filter The IntentFilter defining which broadcasts to receive
     * @param flags Receiver flags
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter, int flags) {
        // Only senders holding the quoted permission can deliver to this receiver; the null
        // handler means broadcasts arrive on the main thread.
        context.registerReceiver(receiver, filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}

/*
 * Static wrappers that call newer Android framework methods on MenuItem, Icon, Context and
 * ViewConfiguration directly. The two receiver-registration paths differ: registerReceiverCompat
 * rewrites the flags or the permission before registering, while registerReceiverUnchecked passes
 * every argument straight through.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import permissions.ReceiverPermissions;

public abstract class CompatHelper {

    public static void setContentDescription(MenuItem item, CharSequence desc) {
        item.setContentDescription(desc);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static void setAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
        item.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static void setNumericShortcut(MenuItem item, char shortcut, int modifiers) {
        item.setNumericShortcut(shortcut, modifiers);
    }

    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setTooltipText(MenuItem item, CharSequence text) {
        item.setTooltipText(text);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Returns what the framework registerReceiver returns: the first sticky intent matching the
     * filter, or null.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver,
                                               IntentFilter filter, String permission, Handler scheduler, int flags) {
        // Not exported without an explicit permission: fall back to the app's own receiver permission
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && permission == null) {
            // Taken only when the not-exported bit is set and no permission was given; the
            // four-argument overload is then used, so no flags at all reach the framework on this
            // path.
            String systemPermission = ReceiverPermissions.obtainAndCheckReceiverPermission(context);
            return context.registerReceiver(receiver, filter, systemPermission, scheduler);
        }
        // Otherwise the mask keeps only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit; for example,
        // RECEIVER_NOT_EXPORTED with an explicit permission reaches the framework as 0, and
        // RECEIVER_EXPORTED | RECEIVER_VISIBLE_TO_INSTANT_APPS as just the instant-apps bit.
        return context.registerReceiver(receiver, filter, permission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledVerticalScrollFactor();
    }

    /**
     * Flags are passed unmasked, unlike registerReceiverCompat.
     */
    public static Intent registerReceiverUnchecked(Context context, BroadcastReceiver receiver,
                                                    IntentFilter filter, String permission, Handler scheduler, int flags) {
        return context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }
}

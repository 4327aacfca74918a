/*
 * Context helpers for receivers, drawables and permissions: the app's own permission that guards
 * receivers registered as not exported, and plain lookups through ContextCompat.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ReceiverPermissions {
    private ReceiverPermissions() {
    }

    /**
     * Returns "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION" and throws when the app does not
     * hold it, since a receiver guarded by it could then never be reached.
     */
    public static String obtainAndCheckReceiverPermission(Context context) {
        String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        return permission;
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

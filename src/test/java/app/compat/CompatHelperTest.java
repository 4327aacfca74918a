/*
 * Checks, under Robolectric, that both of CompatHelper's receiver helpers deliver broadcasts. A
 * receiver registered as not exported gets a broadcast sent with the app's package-scoped
 * permission. One registered as exported gets a plain broadcast. Both feed one shared list, so the
 * final assertion checks delivery and its order together.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {

    @Test
    public void notExportedReceiversRegisterUnderTheAppsOwnPermissionOthersAsGiven() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // Android grants at install each permission that the app itself declares and uses; then a not-exported
        // receiver registers under the app's own one.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS);
        // Mirrors that install-time grant in the shadow application. Only permissions that are
        // both declared and requested are granted, as on a device.
        for (PermissionInfo declared : info.permissions) {
            if (Arrays.asList(info.requestedPermissions).contains(declared.name)) {
                shadowOf(context).grantPermissions(declared.name);
            }
        }
        CompatHelper.registerReceiverCompat(context, receiver, new IntentFilter("app.GUARDED"), null, null, Context.RECEIVER_NOT_EXPORTED);
        // The second argument names the permission a receiver must hold. It is the package name
        // plus the fixed suffix, which matches the one the not-exported registration is expected
        // to use.
        context.sendBroadcast(new Intent("app.GUARDED"), context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");

        CompatHelper.registerReceiverUnchecked(context, receiver, new IntentFilter("app.PING"), null, null, Context.RECEIVER_EXPORTED);
        context.sendBroadcast(new Intent("app.PING"));
        // Robolectric queues broadcast delivery on the main looper, so the list stays empty until
        // the looper is idled.
        ShadowLooper.idleMainLooper();
        // Delivery order follows send order, and each receiver got exactly its own action.
        assertEquals(List.of("app.GUARDED", "app.PING"), received);
    }
}

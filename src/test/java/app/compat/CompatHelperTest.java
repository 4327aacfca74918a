package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {

    @Test
    public void notExportedReceiversNeedTheAppsOwnPermissionOthersRegisterAsGiven() {
        Application context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        RuntimeException missing = assertThrows(RuntimeException.class, () ->
                CompatHelper.registerReceiverCompat(context, receiver, new IntentFilter("app.PING"), null, null, Context.RECEIVER_NOT_EXPORTED));
        assertTrue(missing.getMessage().contains(context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"));

        CompatHelper.registerReceiverUnchecked(context, receiver, new IntentFilter("app.PING"), null, null, Context.RECEIVER_EXPORTED);
        context.sendBroadcast(new Intent("app.PING"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("app.PING"), received);
    }
}

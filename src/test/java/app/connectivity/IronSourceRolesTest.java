/*
 * Checks how a missing network reaches an IConnectivityStatus listener by two paths:
 * ConnectivityReceiver handling the connectivity broadcast, and NetworkChangeCallback. Each path
 * wraps the listener in its own adapter. The listener's three overloads append distinct tags to
 * one list, so the asserted list records which overload ran and in what order. A second test
 * checks how TokenBuilder.withMetaData prunes the entries under "md".
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ironsource.sdk.service.Connectivity.IConnectivityStatus;
import com.ironsource.sdk.service.Connectivity.a_2;
import com.ironsource.sdk.service.Connectivity.e_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IronSourceRolesTest {

    @Test
    public void noNetworkIsReportedThroughTheNoArgumentCall() {
        Application context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the broadcast look like no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        List<String> calls = new ArrayList<>();
        IConnectivityStatus status = new IConnectivityStatus() {
            @Override
            public void a(String connectionType) {
                calls.add(connectionType);
            }

            @Override
            public void a(String connectionType, JSONObject networkData) {
                calls.add(connectionType + "+data");
            }

            @Override
            public void a() {
                calls.add("lost");
            }
        };
        // The broadcast path with no active network must end in the no-argument overload, giving
        // the first "lost".
        new ConnectivityReceiver(new a_2(status)).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkChangeCallback callback = new NetworkChangeCallback(new e_2(status), context);
        // A null Network is accepted by both callbacks. onLost gives the second "lost".
        callback.onLost(null);
        // With no active network, onAvailable reports through the one-string overload, recorded as
        // "none".
        callback.onAvailable(null);
        assertEquals(List.of("lost", "lost", "none"), calls);
    }

    @Test
    public void tokenKeepsOnlyTheFilledDeviceEntries() throws Exception {
        // Under "md", "asid" holds a value and "lat" holds an empty string.
        JSONObject token = new JSONObject("{\"md\":{\"asid\":\"abc\",\"lat\":\"\"},\"v\":1}");
        JSONObject result = com.ironsource.environment.token.TokenBuilder.withMetaData(token);
        // The empty "lat" is dropped and the filled "asid" is kept.
        assertEquals("{\"asid\":\"abc\"}", result.getJSONObject("md").toString());
        JSONObject empty = new JSONObject("{\"md\":{\"lat\":\"\"}}");
        // When every entry under "md" is empty, the object comes back unchanged rather than
        // reduced to an empty object.
        assertEquals("{\"lat\":\"\"}", com.ironsource.environment.token.TokenBuilder.withMetaData(empty).getJSONObject("md").toString());
    }
}

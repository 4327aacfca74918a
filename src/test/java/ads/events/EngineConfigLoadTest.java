/*
 * Checks that AdsHelper.initAds fills Slave's static provider lists from the ad config a local
 * AdConfigServer serves. It also checks the fallback to the bundled data when no server answers
 * and nothing is stored. ServedData.bundled supplies the bundled JSON, serve lets a test edit it
 * before serving, and awaitMain waits until a condition holds. setUp empties every slot list and
 * the cross promotion list; tearDown stops any server and clears SERVER_URL.
 */
package ads.events;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.server.AdConfigServer;
import engine.server.ServedData;
import listeners.ReadyCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E1: ads initialisation loads the ad config through the server stand-in (version, master, cross promotion), or from the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class EngineConfigLoadTest {
    /**
     * Each name plus "_providers" names a public static list in Slave, which is read and reset by
     * reflection.
     */
    static final String[] SLOTS = {"FULL_ADS", "LAUNCH_FULL_ADS", "SUGGESTED_ADS", "APP_OPEN_ADS", "REWARDED_VIDEO",
            "NATIVE_LARGE", "NATIVE_MEDIUM", "RECTANGLE_BANNER", "TOP_BANNER", "BOTTOM_BANNER", "LARGE_BANNER"};
    static final ReadyCallback READY = new ReadyCallback() {
        public void onReady() { }
        public void onNotReady() { }
    };
    AdConfigServer server;
    JsonObject bundled;

    @Before
    public void setUp() throws Exception {
        bundled = ServedData.bundled();
        for (String slot : SLOTS) {
            Slave.class.getField(slot + "_providers").set(null, new ArrayList<AdsProviders>());
        }
        Slave.Cross_Promotional_Banner_List = new ArrayList<>();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        DataHubConstant.SERVER_URL = null;
    }

    @Test
    public void servedMasterFillsProviderListsThenStoppedServerFallsBackToBundledData() throws Exception {
        // A deep copy, so edits made for the served data leave bundled intact for the fallback
        // check. The lambda stores the edited master here, so the expectation matches what was
        // served.
        JsonObject served = bundled.deepCopy();
        server = ServedData.serve(data -> {
            JsonObject master = data.getAsJsonObject("master");
            // The first FULL_ADS provider gets a new ad unit id and the second BOTTOM_BANNER
            // provider is removed, so the served config can be told apart from the bundled one.
            master.getAsJsonObject("FULL_ADS").getAsJsonArray("providers").get(0).getAsJsonObject().addProperty("ad_id", "served-full-id");
            master.getAsJsonObject("BOTTOM_BANNER").getAsJsonArray("providers").remove(1);
            served.add("master", master);
        });

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper.getInstance().initAds(activity, READY);
        // Waiting for both the served id and two cross promotion banners makes sure every reply
        // has been applied before checking.
        ServedData.awaitMain(() -> Slave.Cross_Promotional_Banner_List.size() == 2 && !Slave.FULL_ADS_providers.isEmpty()
                && "served-full-id".equals(Slave.FULL_ADS_providers.get(0).ad_id));

        // The version is requested first. Master and cross promotion may follow in either order,
        // so all requests are compared as a set.
        assertEquals("/version", server.requests.get(0));
        assertEquals(Set.of("/version", "/master", "/cross_promotion"), new HashSet<>(server.requests));
        assertProviders(served.getAsJsonObject("master"));
        assertEquals("served-full-id", Slave.FULL_ADS_providers.get(0).ad_id);
        assertEquals(1, Slave.BOTTOM_BANNER_providers.size());

        server.stop();
        server = null;
        // setUp is rerun to empty every list again before the second load.
        setUp();
        // A fresh install (nothing stored) with the server gone.
        activity.getSharedPreferences("DataHubPreference", 0).edit().clear().commit();
        AdsHelper.getInstance().initAds(activity, READY);
        ServedData.awaitMain(() -> !Slave.FULL_ADS_providers.isEmpty());
        assertProviders(bundled.getAsJsonObject("master"));
        // ETC_2 is also expected to come from the bundled data.
        assertEquals("100", Slave.ETC_2);
    }

    /**
     * Compares each slot's list with the JSON providers in order, by provider_id and ad_id, and
     * names the slot in every failure message.
     */
    static void assertProviders(JsonObject master) throws Exception {
        for (String slot : SLOTS) {
            JsonArray expected = master.getAsJsonObject(slot).getAsJsonArray("providers");
            @SuppressWarnings("unchecked")
            List<AdsProviders> actual = (List<AdsProviders>) Slave.class.getField(slot + "_providers").get(null);
            assertEquals(slot, expected.size(), actual.size());
            for (int i = 0; i < expected.size(); i++) {
                assertEquals(slot, expected.get(i).getAsJsonObject().get("provider_id").getAsString(), actual.get(i).provider_id);
                assertEquals(slot, expected.get(i).getAsJsonObject().get("ad_id").getAsString(), actual.get(i).ad_id);
            }
        }
    }
}

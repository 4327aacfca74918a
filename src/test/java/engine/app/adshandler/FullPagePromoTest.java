/*
 * Serves the engine config from a local AdConfigServer, opens FullPagePromo with an image and a
 * slot type, and taps the page's children to exercise campaign loading, link opening, closing, and
 * the failure for an unknown slot. Every listener callback is recorded into heard, which the
 * assertions compare. After each test the server is stopped and SERVER_URL is nulled.
 */
package engine.app.adshandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import engine.app.server.v2.DataHubConstant;
import engine.server.AdConfigServer;
import engine.server.ServedData;

import java.util.ArrayList;
import java.util.List;

import listeners.FullAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** E7: the full-page in-house promo asks the engine server for its campaign on a tap and opens its link. */
@RunWith(RobolectricTestRunner.class)
public class FullPagePromoTest {
    AdConfigServer server;
    final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        if (server != null) server.stop();
        DataHubConstant.SERVER_URL = null;
    }

    /**
     * The listener is static, so it is set before building, and setup runs the full lifecycle.
     */
    ActivityController<FullPagePromo> open(String type) {
        FullPagePromo.fullAdListener = new FullAdListener() {
            public void onFullAdLoaded() { heard.add("loaded"); }
            public void onFullAdFailed(int code, String message) { heard.add("failed " + code); }
            public void onFullAdClosed() { heard.add("closed"); }
        };
        Intent intent = new Intent().putExtra("src", "https://example.com/promo.png").putExtra("type", type);
        return Robolectric.buildActivity(FullPagePromo.class, intent).setup();
    }

    @Test
    public void tapWithoutLinkLoadsServedCampaignThenOpensItsLink_unknownSlotFailsWith17() throws Exception {
        // The edit callback changes nothing, so the served data is the bundled data the link is
        // read from.
        server = ServedData.serve(data -> { });
        String link = ServedData.bundled().getAsJsonObject("inhouse").getAsJsonObject("full_ads").get("clicklink").getAsString();
        ActivityController<FullPagePromo> controller = open("full_ads");
        FullPagePromo promo = controller.get();
        ViewGroup root = (ViewGroup) promo.findViewById(android.R.id.content);
        // The page is the first child of the content view; child 1 is the tap target and child 2
        // closes the page.
        ViewGroup page = (ViewGroup) root.getChildAt(0);
        page.getChildAt(1).performClick();
        // The first tap has no link yet, so it fetches the campaign; the wait ends once clickUrl
        // equals the served link.
        ServedData.awaitMain(() -> link.equals(promo.clickUrl));
        // With the link loaded, a second tap opens it as an ACTION_VIEW intent.
        page.getChildAt(1).performClick();
        Intent opened = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        page.getChildAt(2).performClick();
        controller.pause().stop().destroy();
        // Closing and destroying reports only closed, with no loaded or failed callback.
        assertEquals(List.of("closed"), heard);

        heard.clear();
        // A slot type the served data lacks makes the tap fail, and the listener hears code 17.
        FullPagePromo missing = open("no_such_slot").get();
        ((ViewGroup) ((ViewGroup) missing.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        ServedData.awaitMain(() -> !heard.isEmpty());
        assertEquals(List.of("failed 17"), heard);
    }
}

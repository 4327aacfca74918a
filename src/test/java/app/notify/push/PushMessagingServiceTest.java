/*
 * Drives PushMessagingService under Robolectric with message intents shaped like Firebase
 * deliveries, then checks the notifications or activity starts that follow. A local HTTP server
 * answers every path with the same tiny PNG and records each path requested, so tests can see
 * which images were fetched. The service works off the main thread, so each check polls in a
 * bounded loop that idles the main looper between tries. The server starts before each test and
 * stops after it.
 */
package app.notify.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galrifen.game.R;
import com.sun.net.httpserver.HttpServer;

import engine.app.fcm.NotificationTypeFour;
import engine.app.server.v2.DataHubConstant;
import engine.app.ui.MapperActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** D1/D2: a push delivered to the app's messaging service as Firebase would deliver it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    private HttpServer server;
    private String base;
    private Application app;
    /**
     * A concurrent set, because the server's handler threads add to it while the test thread reads
     * it.
     */
    private final Set<String> requested = ConcurrentHashMap.newKeySet();

    @Before
    public void serveImages() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A 4×4 PNG is encoded once here and served for every request, whatever the path.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port. The base URL is then read back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // A plain byte stream: URL.getContent() hands it over as an InputStream.
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // The declared length equals the body size, so the client receives a complete
            // fixed-length response.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A zero delay releases the port and handler threads at once, before the next test starts
        // its own server.
        server.stop(0);
    }

    /**
     * Builds a message of the given type carrying every field the layouts read. That covers header
     * and footer text and colours, icon and banner URLs on the local server, a deeplink tap
     * target, and "no" for cancelable, sound and vibration. Tests override single extras on the
     * returned intent.
     */
    private Intent message(String type) {
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("type", type)
                .putExtra("headertext", "New level")
                .putExtra("headertextcolor", "#112233")
                .putExtra("footertext", "Play now")
                .putExtra("footertextcolor", "#445566")
                .putExtra("icon_src", base + "/icon.png")
                .putExtra("banner_src", base + "/banner.png")
                .putExtra("click_type", "deeplink")
                .putExtra("click_value", "KEY_NORMAL_MODE")
                .putExtra("cancelable", "no").putExtra("sound", "no").putExtra("vibration", "no");
    }

    private void deliver(Intent message) {
        // Creates the service with the message as its intent and runs onStartCommand with start id
        // 1, as a delivery would.
        Robolectric.buildService(PushMessagingService.class, message).create().startCommand(0, 1);
    }

    /** Waits (bounded) for the service's worker thread and image downloads, running the main looper. */
    private Notification awaitNotification() throws InterruptedException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // 100 rounds of 50 ms cap the wait at about five seconds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!shadowOf(manager).getAllNotifications().isEmpty()) {
                return shadowOf(manager).getAllNotifications().get(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no notification posted");
    }

    @Test
    public void bannerPushPostsNotificationOnChannelAndTapRoutesToGame() throws Exception {
        deliver(message("type2"));
        Notification notification = awaitNotification();
        // Both the icon and the banner were downloaded from the local server.
        assertTrue(requested.containsAll(Arrays.asList("/icon.png", "/banner.png")));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel id comes from a string resource. The notification must carry it, and the
        // channel registered under it must carry the name DataHubConstant supplies.
        String channelId = app.getString(2132017384);
        assertEquals(channelId, notification.getChannelId());
        assertEquals(new DataHubConstant(app).notificationChannelName(),
                manager.getNotificationChannel(channelId).getName().toString());
        assertEquals("New level", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // "cancelable" set to "no" makes the notification one the user cannot clear.
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        // Inflates the collapsed RemoteViews into a throwaway parent so the texts and colours it
        // set can be read back.
        View collapsed = notification.contentView.apply(app, new FrameLayout(app));
        TextView title = collapsed.findViewById(R.id.native_message_title_1);
        TextView footer = collapsed.findViewById(R.id.native_message_footer_1);
        assertEquals("New level", title.getText().toString());
        assertEquals(Color.parseColor("#112233"), title.getCurrentTextColor());
        assertEquals("Play now", footer.getText().toString());
        assertEquals(Color.parseColor("#445566"), footer.getCurrentTextColor());

        // The tap's saved intent targets MapperActivity and carries the message's click value.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MapperActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("KEY_NORMAL_MODE", tap.getStringExtra("click_value"));
        // Launching MapperActivity with that intent must start the game's main activity with the
        // same click value.
        ActivityController<MapperActivity> mapper = Robolectric.buildActivity(MapperActivity.class, tap).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galrifen.game.ui.activities.MainActivity", next.getComponent().getClassName());
        assertEquals("KEY_NORMAL_MODE", next.getStringExtra("click_value"));
        mapper.destroy();
    }

    @Test
    public void cancelableAndSingleButtonPushesPostWithTheirOwnTapOverAnEarlierOne() throws Exception {
        // An earlier notification's tap under every id, mutable and immutable.
        for (int id = 10; id < 100; id++) {
            for (int flags : new int[]{PendingIntent.FLAG_MUTABLE, PendingIntent.FLAG_IMMUTABLE}) {
                PendingIntent.getActivity(app, id, new Intent(app, MapperActivity.class).putExtra("click_value", "OLD"), flags);
            }
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The button's own click value, KEY_BUTTON, differs from the message's, so the assertion
        // can tell which one a tap uses.
        String button = "{\"status\":\"0\",\"click_type\":\"deeplink\",\"click_value\":\"KEY_BUTTON\","
                + "\"buttontext\":\"Play\",\"buttontextcolor\":\"#000000\"}";
        for (String type : new String[]{"type1", "type2", "type3"}) {
            deliver(message(type).putExtra("cancelable", "yes").putExtra("buttontextcolor", "#000000").putExtra("button1", button));
            Notification notification = awaitNotification();
            // Only type3 routes its tap to the button's value. type1 and type2 keep the message's
            // value.
            assertEquals(type, type.equals("type3") ? "KEY_BUTTON" : "KEY_NORMAL_MODE",
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("click_value"));
            // With "cancelable" set to "yes", FLAG_NO_CLEAR stays unset.
            assertEquals(type, 0, notification.flags & Notification.FLAG_NO_CLEAR);
            // Cancelling clears the shadow's list, so the next round's poll sees only its own
            // notification.
            manager.cancelAll();
        }
    }

    @Test
    public void typeFourOpensFullScreenAndOtherTypesTakeCustomAction() throws Exception {
        deliver(message("type4"));
        Intent fullScreen = awaitStarted();
        // type4 starts NotificationTypeFour, passing the banner URL and click value under that
        // screen's own extra names.
        assertEquals(NotificationTypeFour.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals(base + "/banner.png", fullScreen.getStringExtra("imgsrc"));
        assertEquals("KEY_NORMAL_MODE", fullScreen.getStringExtra("clickvalue"));

        deliver(message("custom"));
        Intent custom = awaitStarted();
        // An unrecognised type sends a start with the custom action and passes the type along as
        // click_type.
        assertEquals(DataHubConstant.CUSTOM_ACTION, custom.getAction());
        assertEquals("custom", custom.getStringExtra("click_type"));
        assertEquals("KEY_NORMAL_MODE", custom.getStringExtra("click_value"));
    }

    /**
     * The same bounded poll as awaitNotification, but for the next activity start.
     */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }
}

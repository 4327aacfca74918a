package engine.server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import engine.app.server.v2.DataHubConstant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test helper: the bundled data file, and the server stand-in over an edited copy of it, set as the app's server. */
public final class ServedData {
    public static JsonObject bundled() throws IOException {
        return JsonParser.parseString(Files.readString(new File(AdConfigServer.DEFAULT_DATA_FILE).toPath())).getAsJsonObject();
    }

    public static AdConfigServer serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = bundled();
        edit.accept(data);
        File file = File.createTempFile("served", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AdConfigServer server = AdConfigServer.start(file, 0);
        DataHubConstant.SERVER_URL = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}

/*
 * Stands in for the engine's remote ad-config server. A small HTTP server on 127.0.0.1 that
 * answers the engine's requests (version, master, cross_promotion, inhouse/<slot>, gcm, topic,
 * referral, report, experiment) from the data file the app bundles (src/main/assets/ad_config.json):
 * the request path names a member of that file's JSON, e.g. POST /inhouse/bottom_banner answers the
 * file's inhouse.bottom_banner; a path the file doesn't hold answers 404. The app's server setting
 * (string engine_server_url, http://127.0.0.1:8765/) points at its default port.
 */
package engine.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdConfigServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA_FILE = "src/main/assets/ad_config.json";

    private final HttpServer server;
    private final File dataFile;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private AdConfigServer(File dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts a server over the data file on the port (0 = any free port). */
    public static AdConfigServer start(File dataFile, int port) throws IOException {
        return new AdConfigServer(dataFile, port);
    }

    /** Starts a server over the bundled data file on the default port. */
    public static AdConfigServer start() throws IOException {
        return start(new File(DEFAULT_DATA_FILE), DEFAULT_PORT);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's base address, as the app's server setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        JsonElement reply = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            JsonObject object = reply != null && reply.isJsonObject() ? reply.getAsJsonObject() : null;
            reply = object != null ? object.get(name) : null;
        }
        int code = reply != null ? 200 : 404;
        byte[] bytes = (reply != null ? reply.toString() : "{\"status\":\"1\",\"error\":\"no " + path + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: [data file] [port]. */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : DEFAULT_DATA_FILE);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        AdConfigServer server = start(file, port);
        System.out.println("Ad-config server stand-in at " + server.url() + " over " + file);
    }
}

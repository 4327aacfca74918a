/*
 * The answer of a connected HTTP request: its status code and body stream.
 */
package http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class UrlResponse {
    public final HttpURLConnection connection;

    public UrlResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getBody() throws IOException {
        return connection.getInputStream();
    }
}

/*
 * The exchange of one answered call: prepare checks the answer has a body, and getStreams gives
 * the body's source.
 */
package connection;

import okhttp3.Response;
import okio.BufferedSource;

public class StreamExchange {
    public final Response response;

    public StreamExchange(Response response) {
        this.response = response;
    }

    public void prepare() {
        if (response.body() == null) {
            throw new IllegalStateException("response has no body");
        }
    }

    public Streams getStreams() {
        return new Streams(response.body().source());
    }

    public static final class Streams {
        public final BufferedSource stream;

        public Streams(BufferedSource stream) {
            this.stream = stream;
        }
    }
}

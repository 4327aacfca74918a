/*
 * A parsed HTTP URL; d is its host.
 */
package okhttp3;

public final class s_2 {
    public final HttpUrl url;
    public final String d;

    public s_2(HttpUrl url) {
        this.url = url;
        this.d = url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}

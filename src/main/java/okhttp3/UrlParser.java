/*
 * Parses a URL: parse returns 1 when the text is a valid http or https URL (resolved against the
 * base when one is given) and build() then gives it.
 */
package okhttp3;

public final class UrlParser {
    public HttpUrl parsed;

    public int parse(HttpUrl base, String input) {
        parsed = base == null ? HttpUrl.parse(input) : base.resolve(input);
        return parsed == null ? 0 : 1;
    }

    public HttpUrl build() {
        return parsed;
    }
}

/*
 * Parses a URL: b returns 1 when the text is a valid http or https URL (resolved against the base
 * when one is given) and a() then gives it.
 */
package okhttp3;

public final class r_2 {
    public HttpUrl parsed;

    public int b(s_2 base, String input) {
        parsed = base == null ? HttpUrl.parse(input) : base.url.resolve(input);
        return parsed == null ? 0 : 1;
    }

    public s_2 a() {
        return new s_2(parsed);
    }
}

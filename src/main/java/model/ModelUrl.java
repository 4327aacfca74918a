/*
 * A URL model for image loads.
 */
package model;

public class ModelUrl {
    public final String url;

    public ModelUrl(String url) {
        this.url = url;
    }

    /**
     * Equality and hash both use only the url string; a null url makes both throw.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ModelUrl && url.equals(((ModelUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}

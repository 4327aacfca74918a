/*
 * Loads Android resource ids by turning them into resource URIs for the wrapped URI loader.
 */
package model;

import android.content.res.Resources;
import android.net.Uri;

public class ResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }

    public Uri getResourceUri(int id) {
        return Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
    }
}

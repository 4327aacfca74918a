/*
 * Transcoder that returns the resource unchanged.
 */
package transcode;

import engine.LoadedResource;
import loading.LoadOptions;

public class DefaultTranscoder implements Transcoder {
    public final int kind;

    public DefaultTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadedResource transcode(LoadedResource resource, LoadOptions options) {
        // Returns the very resource it was given, whatever the options, so the load's result
        // passes through in its loaded form.
        return resource;
    }
}

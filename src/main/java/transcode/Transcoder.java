/*
 * Turns a loaded resource into another form, or null when it cannot.
 */
package transcode;

import engine.LoadedResource;
import loading.LoadOptions;

public interface Transcoder {
    LoadedResource transcode(LoadedResource resource, LoadOptions options);
}

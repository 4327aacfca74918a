/*
 * Points a media metadata retriever at a video source.
 */
package decoder;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}

/*
 * Body sink of one response being written to the HTTP cache: closing it marks the cache request
 * done (under the cache's lock, once) and commits the cache edit.
 */
package okhttp3;

import java.io.IOException;

import ads.AppOpenAdListener;
import ads.CacheEditor;
import okio.ForwardingSink;
import okio.Sink;

public final class CacheBodySink extends ForwardingSink {
    public final AppOpenAdListener request;
    public final CacheEditor editor;

    public CacheBodySink(AppOpenAdListener request, Sink delegate, CacheEditor editor) {
        super(delegate);
        this.request = request;
        this.editor = editor;
    }

    @Override
    public void close() throws IOException {
        synchronized (request.owner) {
            if (request.showOnLoad) {
                return;
            }
            request.showOnLoad = true;
        }
        super.close();
        editor.commit();
    }
}

/*
 * Sink of one cache edit that hides write failures from the writer: after an I/O error it swallows
 * the rest and detaches the edit, so the entry is discarded instead of committed half written.
 */
package httpcache;

import java.io.IOException;

import ads.CacheEditor;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class EditorSink extends ForwardingSink {
    public final CacheEditor editor;
    public final int kind;
    public boolean hasErrors;

    public EditorSink(CacheEditor editor, Sink delegate, int kind) {
        super(delegate);
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            onException();
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            onException();
        }
    }

    @Override
    public void close() throws IOException {
        if (hasErrors) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            onException();
        }
    }

    public void onException() {
        hasErrors = true;
        synchronized (editor.owner) {
            editor.discard();
        }
    }
}

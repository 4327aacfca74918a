/*
 * The image disk cache: a JournalCache whose editors hand out the entry's file to write.
 */
package diskcache;

import java.io.File;
import java.io.IOException;

import ads.CacheEditor;
import httpcache.CacheFileSystem;
import httpcache.JournalCache;

/**
 * A JournalCache over a CacheFileSystem whose edit hands out at most one CacheEditor per key at a
 * time. An unknown key gets a new FileEntry that is stored in entries. A key whose entry still
 * records a current editor yields null. The static completeEdit passes an editor's success or
 * failure on to the cache's own completeEdit.
 */
public class FileLruCache extends JournalCache {
    public FileLruCache(File directory, int valueCount) {
        super(new CacheFileSystem(), directory, valueCount);
    }

    @Override
    public synchronized CacheEditor edit(String key) {
        FileEntry entry = (FileEntry) entries.get(key);
        if (entry == null) {
            entry = new FileEntry(directory, key, valueCount);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        CacheEditor editor = new CacheEditor(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    public static void completeEdit(FileLruCache cache, CacheEditor editor, boolean success) throws IOException {
        cache.completeEdit(editor, success);
    }
}

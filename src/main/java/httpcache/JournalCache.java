/*
 * A disk cache of keyed entries with valueCount files each. An edit writes dirty files through
 * its editor; completing it successfully turns every written dirty file into the clean one, and a
 * failed edit deletes the dirty files. Editors lock on the cache.
 */
package httpcache;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import ads.CacheEditor;

public class JournalCache {
    public final CacheFileSystem fileSystem;
    public final File directory;
    public final int valueCount;
    public final LinkedHashMap<String, JournalEntry> entries = new LinkedHashMap<>();

    public JournalCache(CacheFileSystem fileSystem, File directory, int valueCount) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Gives the editor of the key's entry, or null while another editor holds it.
     */
    public synchronized CacheEditor edit(String key) {
        JournalEntry entry = entries.get(key);
        if (entry == null) {
            entry = new JournalEntry(directory, key, valueCount);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        CacheEditor editor = new CacheEditor(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    public synchronized void completeEdit(CacheEditor editor, boolean success) throws IOException {
        JournalEntry entry = (JournalEntry) editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success && dirty.exists()) {
                fileSystem.rename(dirty, entry.cleanFiles[i]);
            } else {
                fileSystem.delete(dirty);
            }
        }
        entry.currentEditor = null;
        if (success) {
            entry.readable = true;
        } else if (!entry.readable) {
            entries.remove(entry.key);
        }
    }
}

/*
 * One keyed entry of a FileLruCache.
 */
package diskcache;

import java.io.File;

import httpcache.JournalEntry;

public class FileEntry extends JournalEntry {
    public FileEntry(File directory, String key, int valueCount) {
        super(directory, key, valueCount);
    }
}

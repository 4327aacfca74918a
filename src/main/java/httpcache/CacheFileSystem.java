/*
 * File operations of a cache: delete a file (a missing one is fine) and rename one over another.
 */
package httpcache;

import java.io.File;
import java.io.IOException;

public class CacheFileSystem {
    public void delete(File file) throws IOException {
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    public void rename(File from, File to) throws IOException {
        delete(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }
}

/*
 * Two shared lookups: the type of an image stream, asking each header parser in turn, and the
 * index of a named cursor column.
 */
package util;

import android.database.Cursor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import bitmap.MarkableStream;
import loading.HeaderParser;
import pool.ByteArrayPool;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Each parser reads from the start of the stream; the first answer other than UNKNOWN wins.
     */
    public static ImageType getImageType(ByteArrayPool pool, InputStream stream, List parsers) throws IOException {
        if (stream == null) {
            return ImageType.UNKNOWN;
        }
        InputStream markable = stream.markSupported() ? stream : new MarkableStream(stream, pool);
        markable.mark(MarkableStream.MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageType type = ((HeaderParser) parser).getType(markable);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                markable.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }
}

/*
 * Holds process-wide shared values: a constant conversion path typed entirely on Object, a
 * CacheMap built with 0, and an AtomicReference that starts out holding null.
 */
package app.config;

import common.ConversionPath;
import common.ConversionStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import transcode.DefaultTranscoder;

public final class SharedConfig {
    // Placeholder entry built only from Object types.
    public static final ConversionPath EMPTY_SCHEMA = new ConversionPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultTranscoder(0), null)), null);

    public final ArrayMap cache = new ArrayMap(0);

    public final AtomicReference holder = new AtomicReference();

}

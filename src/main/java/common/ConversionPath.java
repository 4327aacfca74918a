/*
 * The conversion steps that lead from a data type to a transcode type, tried in order.
 */
package common;

import java.util.List;

public class ConversionPath {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List steps;
    public final Object listPool;

    public ConversionPath(Class dataClass, Class resourceClass, Class transcodeClass, List steps, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }
}

/*
 * One way to turn a source type into a result: the decoders tried in order, then a transcoder.
 */
package common;

import java.util.List;

import transcode.Transcoder;

public class ConversionStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Transcoder transcoder;
    public final Object listPool;

    public ConversionStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Transcoder transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}

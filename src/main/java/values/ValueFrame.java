/*
 * One keyframe of an animated value: its value and the progress at which it starts.
 */
package values;

public class ValueFrame {
    public final Object value;
    public final float startProgress;

    public ValueFrame(Object value, float startProgress) {
        this.value = value;
        this.startProgress = startProgress;
    }
}

/*
 * The keyframes of an animated value: whether there are any, the frame at the current progress,
 * whether the value changes or is cached at a progress, and the progress range (getAlpha start,
 * getScale end).
 */
package frames;

import values.ValueFrame;

public interface FrameSource {
    boolean isEmpty();

    boolean isChangedAt(float progress);

    ValueFrame getCurrentFrame();

    boolean isCachedAt(float progress);

    float getAlpha();

    float getScale();
}

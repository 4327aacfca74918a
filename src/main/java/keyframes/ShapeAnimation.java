/*
 * Animation over a list of keyframes: setProgress picks the keyframe for a progress from 0 to 1,
 * the frames being evenly spaced.
 */
package keyframes;

import java.util.List;

public class ShapeAnimation {
    public final List keyframes;
    public float progress;

    public ShapeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    public Object getValue() {
        if (keyframes.isEmpty()) {
            return null;
        }
        int index = Math.min((int) (progress * keyframes.size()), keyframes.size() - 1);
        return keyframes.get(index);
    }
}

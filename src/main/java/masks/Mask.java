/*
 * A mask of an animated layer: the keyframes of its outline path and its opacity animation.
 */
package masks;

import java.util.List;

public class Mask {
    public final Path path;
    public final Opacity opacity;

    /**
     * Each list is handed to its wrapper as is, so the outline path and the opacity keep whatever
     * list objects the caller passed.
     */
    public Mask(List keyframes, List opacityKeyframes) {
        this.path = new Path(keyframes);
        this.opacity = new Opacity(opacityKeyframes);
    }

    public Path getPath() {
        return path;
    }

    public Opacity getOpacity() {
        return opacity;
    }

    public static final class Path {
        public final List keyframes;

        public Path(List keyframes) {
            this.keyframes = keyframes;
        }

        public List getKeyframes() {
            return keyframes;
        }
    }

    public static final class Opacity {
        public final List keyframes;

        public Opacity(List keyframes) {
            this.keyframes = keyframes;
        }

        /**
         * Makes a new ShapeAnimation on each call, each with its own progress starting at 0 but
         * all reading the same keyframe list.
         */
        public keyframes.ShapeAnimation createAnimation() {
            return new keyframes.ShapeAnimation(keyframes);
        }
    }
}

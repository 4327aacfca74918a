/*
 * Receives each display frame that the choreographer delivers and passes it to the frame listeners
 * registered with it.
 */
package animation;

import java.util.ArrayList;

public class FrameDispatcher {
    public final ArrayList<Runnable> frameListeners = new ArrayList<>();

    public void dispatchAnimationFrame() {
        for (Runnable listener : new ArrayList<>(frameListeners)) {
            listener.run();
        }
    }
}

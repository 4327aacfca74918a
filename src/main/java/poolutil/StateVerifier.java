/*
 * Records whether a pooled object has been released, so use after release can be detected.
 */
package poolutil;

public class StateVerifier {
    public boolean released;

    public void throwIfRecycled() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}

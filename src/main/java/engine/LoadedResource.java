/*
 * A loaded value (bitmap, drawable or bytes) that can be handed back once it is no longer used.
 */
package engine;

public class LoadedResource {
    public final Object value;

    public LoadedResource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public void recycle() {
    }
}

/*
 * Posted lifecycle event: when run, it moves the registry through the event, once.
 */
package androidx.lifecycle;

public final class PostedLifecycleEvent implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    public boolean ran;

    public PostedLifecycleEvent(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!ran) {
            registry.handleLifecycleEvent(event);
            ran = true;
        }
    }
}

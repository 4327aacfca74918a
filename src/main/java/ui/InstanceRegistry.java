/*
 * Process-wide list of live instances that want a refresh when the application starts. Each
 * instance adds a weak reference to itself to instances (under lock) when it is created, so the
 * list never keeps one alive; initFlag records that the start-up refresh has run (1).
 */
package ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class InstanceRegistry implements Refreshable {
    public static int initFlag;
    public static final Object lock = new Object();
    public static final ArrayList<WeakReference<InstanceRegistry>> instances = new ArrayList<>();

    protected InstanceRegistry() {
        synchronized (lock) {
            instances.add(new WeakReference<>(this));
        }
    }
}

/*
 * When the application starts, refreshes every still-reachable InstanceRegistry in the shared
 * weak-reference list, holding the registry lock, and only while initFlag is not 1.
 */
package com.galrifen.game.application

import collection.WeakRefIterator
import engine.app.EngineAppApplication
import java.lang.ref.WeakReference
import ui.InstanceRegistry
import ui.Refreshable

class MainApplication : EngineAppApplication() {
    override fun onCreate() {
        super.onCreate()
        // The flag is set before the loop, so any later onCreate sees 1 and skips the refresh.
        if (InstanceRegistry.initFlag != 1) {
            InstanceRegistry.initFlag = 1;
            synchronized(InstanceRegistry.lock) {
                val instances = InstanceRegistry.instances;
                val it = WeakRefIterator(instances);
                while (it.hasNext()) {
                    // Entries whose referent has been garbage-collected return null from get() and
                    // are skipped.
                    val registry = (it.next() as WeakReference<*>).get() as InstanceRegistry?
                    if (registry != null) {
                        (registry as Refreshable).refresh(true, true);
                    }
                }
            }
        }
    }
}

/*
 * The shared receiver of callable references that are bound to no object.
 */
package app.funcref;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();

    private NoReceiver() {
    }
}

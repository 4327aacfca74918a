/*
 * Builds Extras holding every value of another Extras; the no-argument form starts from
 * EmptyExtras.INSTANCE.
 */
package app.extras;

import app.funcref.Intrinsics;

public final class DefaultExtras extends Extras {
    public DefaultExtras() {
        this(EmptyExtras.INSTANCE);
    }

    public DefaultExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        values.putAll(initialExtras.values);
    }
}

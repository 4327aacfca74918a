/*
 * Builds Extras holding every value of another Extras; the no-argument form starts from
 * EmptyExtras.INSTANCE.
 */
package app.extras;

import Y2.h_2;

public final class DefaultExtras extends Extras {
    public DefaultExtras() {
        this(EmptyExtras.INSTANCE);
    }

    public DefaultExtras(Extras initialExtras) {
        super();
        h_2.f(initialExtras, "initialExtras");
        values.putAll(initialExtras.values);
    }
}

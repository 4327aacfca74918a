/*
 * Creates view models by class; the form with extras defaults to the plain one.
 */
package androidx.lifecycle;

import app.extras.Extras;

public interface Z_2 {
    W_2 a(Class modelClass);

    default W_2 e(Class modelClass, Extras extras) {
        return a(modelClass);
    }
}

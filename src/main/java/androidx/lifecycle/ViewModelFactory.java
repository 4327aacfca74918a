/*
 * Creates view models by class; the form with extras defaults to the plain one.
 */
package androidx.lifecycle;

import app.extras.Extras;

public interface ViewModelFactory {
    BaseViewModel create(Class modelClass);

    default BaseViewModel create(Class modelClass, Extras extras) {
        return create(modelClass);
    }
}

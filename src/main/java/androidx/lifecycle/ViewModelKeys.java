/*
 * Keys of the extras given to a view-model factory; b is the key under which the model's store key
 * is passed.
 */
package androidx.lifecycle;

public final class ViewModelKeys {
    public static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";

    private ViewModelKeys() {
    }
}

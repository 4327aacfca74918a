/*
 * Keys of the extras given to a view-model factory; b is the key under which the model's store key
 * is passed.
 */
package androidx.lifecycle;

public final class X_2 {
    public static final String b = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";

    private X_2() {
    }
}

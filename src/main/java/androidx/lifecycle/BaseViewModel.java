/*
 * Base of the app's view models: onCleared() is called once when the model's store drops it, so the
 * model can release what it holds. A model attached to saved state keeps the registry and
 * lifecycle.
 */
package androidx.lifecycle;

public abstract class BaseViewModel {
    public Object savedStateRegistry;
    public Object lifecycle;

    public void onCleared() {
    }
}

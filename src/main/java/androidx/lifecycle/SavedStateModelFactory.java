/*
 * A view-model factory for models tied to saved state: it carries the lifecycle and the saved
 * state registry that an existing model is attached to when it is handed out again.
 */
package androidx.lifecycle;

public abstract class SavedStateModelFactory implements ViewModelFactory {
    public Lifecycle lifecycle;
    public Object savedStateRegistry;
}

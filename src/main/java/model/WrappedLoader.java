/*
 * A loader that hands its models to a wrapped loader.
 */
package model;

public class WrappedLoader implements Loader {
    public final Loader wrapped;
    public final int kind;

    public WrappedLoader(Loader wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return wrapped.handles(model);
    }
}

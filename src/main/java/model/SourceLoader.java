/*
 * Loader for models of its source: it takes any non-null model.
 */
package model;

public class SourceLoader implements Loader {
    public final LoaderSource source;
    public final int kind;

    public SourceLoader(LoaderSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return model != null;
    }
}

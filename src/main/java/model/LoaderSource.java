/*
 * Where a source loader takes its models from; kind names the source.
 */
package model;

public class LoaderSource {
    public final int kind;

    public LoaderSource(int kind) {
        this.kind = kind;
    }
}

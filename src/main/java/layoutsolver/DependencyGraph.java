/*
 * Records whether a container's dependency graph must be built again before the next solve.
 */
package layoutsolver;

public class DependencyGraph {
    public boolean needBuildGraph = true;
}

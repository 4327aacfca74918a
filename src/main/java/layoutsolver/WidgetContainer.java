/*
 * A widget that holds children and lays them out; its size never goes below the minimum size,
 * and layout() keeps every child inside the container.
 */
package layoutsolver;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public ArrayList<Widget> getChildren() {
        return children;
    }

    public DependencyGraph getDependencyGraph() {
        return dependencyGraph;
    }

    /**
     * Raises the container to its minimum first, then clamps children against that raised size:
     * with width 80, minWidth 100 and a child 150 wide, the container becomes 100 and the child
     * 100. Nothing caps the container from above, and no child is ever made larger.
     */
    public void layout() {
        width = Math.max(width, minWidth);
        height = Math.max(height, minHeight);
        for (Widget child : children) {
            child.setWidth(Math.min(child.getWidth(), width));
            child.setHeight(Math.min(child.getHeight(), height));
        }
        // Set to false only here; anything that needs the graph rebuilt must set it back to true
        // before the next layout.
        dependencyGraph.needBuildGraph = false;
    }
}

/*
 * One element of a constraint layout as the solver sees it: its size, how each dimension is set
 * (dimensionBehaviors, 3 = match constraint), ratio, match defaults and baseline.
 */
package layoutsolver;

public class Widget {
    public static final int MATCH_CONSTRAINT = 3;

    public final int[] dimensionBehaviors = new int[2];
    public final int[] resolvedMatchDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getHasBaseline() {
        return hasBaseline;
    }

    public void setHasBaseline(boolean hasBaseline) {
        this.hasBaseline = hasBaseline;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
        hasBaseline = baselineDistance > 0;
    }
}

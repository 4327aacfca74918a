/*
 * What the solver asks a measurer for one widget (behaviours, dimensions, strategy) and what the
 * measurer answers (measured size and baseline, and whether another solver pass is needed).
 */
package measure;

public class MeasureSpec {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int strategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean needsSolverPass;
    public boolean measuredHasBaseline;
}

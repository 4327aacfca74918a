/*
 * Measures one solver widget: fills the measured size of the MeasureSpec from the requested
 * behaviours and dimensions. A fixed or wrap dimension keeps the requested size; a dimension that
 * matches constraints takes the widget's current size and asks for another solver pass.
 */
package androidx.constraintlayout.widget;

import layoutsolver.Widget;
import measure.MeasureSpec;

public class WidgetMeasurer {
    public void measure(Widget widget, MeasureSpec measure) {
        boolean horizontalMatch = measure.horizontalBehavior == Widget.MATCH_CONSTRAINT;
        boolean verticalMatch = measure.verticalBehavior == Widget.MATCH_CONSTRAINT;
        measure.measuredWidth = horizontalMatch ? widget.getWidth() : measure.horizontalDimension;
        measure.measuredHeight = verticalMatch ? widget.getHeight() : measure.verticalDimension;
        measure.measuredHasBaseline = widget.hasBaseline;
        measure.measuredBaseline = widget.baselineDistance;
        measure.needsSolverPass = horizontalMatch || verticalMatch;
    }
}

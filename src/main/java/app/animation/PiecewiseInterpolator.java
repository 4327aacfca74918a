/*
 * Maps animation progress onto a curve given as evenly spaced sample values, using the two samples
 * around each input.
 */
package app.animation;

import android.view.animation.Interpolator;

import common.ErrorCodes;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // Out-of-range input returns 0 or 1 directly, not the first or last sample.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // For example, with five values and input 0.6, the index is min(2, 3) = 2 and the fraction
        // is (0.6 - 0.5) / 0.25 = 0.4, which falls between values[2] and values[3]. The cap at
        // length - 2 keeps min + 1 in range.
        int min = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float step = this.step;
        float start = values[min];
        return ErrorCodes.interpolate(values[min + 1], start, (input - (min * step)) / step, start);
    }
}

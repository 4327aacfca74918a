/*
 * Checks four runtime helpers. FunctionReference equality and its text when reflection is
 * unavailable. FunctionTypeCheckKt.checkFunction2 rejecting a lambda that declares another arity.
 * PiecewiseInterpolator's linear interpolation between evenly spaced samples. ThrowableMethods'
 * lookup of Throwable.addSuppressed.
 */
package app.funcref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.animation.Interpolator;

import app.animation.PiecewiseInterpolator;
import app.functional.BinaryFunction;
import app.functional.UnaryFunction;
import util.throwable.ThrowableMethods;

import org.junit.Test;

public class RuntimeHelpersTest {

    /**
     * A minimal reference whose owner class varies per instance while the name-and-signature
     * string stays fixed. This lets the equality checks isolate the owner.
     */
    static final class Inflate extends FunctionReference implements UnaryFunction {
        Inflate(Class owner) {
            super(owner, "inflate(Landroid/view/LayoutInflater;)Ljava/lang/Object;");
        }

        @Override
        public Object invoke(Object obj) {
            return obj;
        }
    }

    @Test
    public void inflateReferencesCompareByOwnerAndRenderWithoutReflection() {
        Inflate first = new Inflate(String.class);
        Inflate same = new Inflate(String.class);
        Inflate other = new Inflate(Integer.class);
        // Same owner and same signature give equal references with equal hash codes. A different
        // owner alone breaks equality.
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        assertNotEquals(first, other);
        // Only the name before the parenthesis appears in the rendered text, and no reflection is
        // needed to produce it.
        assertEquals("function inflate (Kotlin reflection is not available)", first.toString());
    }

    @Test
    public void checkFunction2RejectsAnotherArity() {
        // Declares arity 1 through LambdaBase while implementing the two-argument BinaryFunction.
        // The check must therefore look at the declared arity, not the interface.
        class OneArg extends LambdaBase implements BinaryFunction {
            OneArg() {
                super(1);
            }

            @Override
            public Object combine(Object a, Object b) {
                return a;
            }
        }
        ClassCastException e = assertThrows(ClassCastException.class, () -> FunctionTypeCheckKt.checkFunction2(new OneArg()));
        // The exception's top stack frame must not belong to FunctionTypeCheckKt, so the trace
        // starts outside the helper.
        assertNotEquals(FunctionTypeCheckKt.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void interpolatorMapsBetweenItsSamples() {
        Interpolator curve = new PiecewiseInterpolator(new float[]{0f, 0.1f, 0.4f, 0.8f, 1f}) {
        };
        // Five samples split [0, 1] into four steps of 0.25. The input 0.6 lies at 2.4 steps,
        // between 0.4 and 0.8, giving 0.4 + 0.4 × 0.4 = 0.56.
        assertEquals(0.56f, curve.getInterpolation(0.6f), 1e-5f);
        // 0.25 falls exactly on the second sample, 0.1.
        assertEquals(0.1f, curve.getInterpolation(0.25f), 1e-5f);
        // Inputs past 1 clamp to the last sample, 1.
        assertEquals(1f, curve.getInterpolation(1.5f), 0f);
    }

    @Test
    public void throwableMethodsFindsAddSuppressed() {
        assertNotNull(ThrowableMethods.addSuppressedMethod);
        assertEquals("addSuppressed", ThrowableMethods.addSuppressedMethod.getName());
        assertEquals(Throwable.class, ThrowableMethods.addSuppressedMethod.getParameterTypes()[0]);
    }
}

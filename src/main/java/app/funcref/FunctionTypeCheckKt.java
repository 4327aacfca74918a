/*
 * Works out a function object's arity from the interfaces it implements and rejects any
 * BinaryFunction whose arity is not 2.
 */
package app.funcref;

import app.functional.BinaryFunction;
import app.functional.UnaryFunction;
import app.functional.ValueSupplier;

public abstract class FunctionTypeCheckKt {
    // Throws when the function does not take exactly two arguments
    public static final void checkFunction2(BinaryFunction o) {
        // Arity comes from getArity when the object offers it; otherwise a ValueSupplier counts as
        // 0, a UnaryFunction as 1 and anything else as 2. Example: an ArityFunction that reports 1
        // fails here even though it implements BinaryFunction.
        int arity;
        if (o instanceof ArityFunction) {
            arity = ((ArityFunction) o).getArity();
        } else if (o instanceof ValueSupplier) {
            arity = 0;
        } else if (o instanceof UnaryFunction) {
            arity = 1;
        } else {
            arity = 2;
        }
        if (arity != 2) {
            ClassCastException e = new ClassCastException(o.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2");
            Intrinsics.sanitizeStackTrace(e, FunctionTypeCheckKt.class.getName());
            throw e;
        }
    }
}
